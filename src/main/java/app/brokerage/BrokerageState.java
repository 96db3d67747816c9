/*
 * Two screen states, each a singleton subclass. equals accepts any instance of the same subclass,
 * so a separately created instance still matches INSTANCE. Each subclass returns one fixed
 * hashCode, which keeps equal objects equal in hash. toString gives a short label such as
 * "OnBoarding".
 */
package app.brokerage;

public abstract class BrokerageState {

    public static final class AddNewRentState extends BrokerageState {

        public static final AddNewRentState INSTANCE = new AddNewRentState();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof AddNewRentState) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return 2131384124;
        }

        public final String toString() {
            return "AddNewRent";
        }
    }

    public static final class OnBoardingState extends BrokerageState {

        public static final OnBoardingState INSTANCE = new OnBoardingState();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof OnBoardingState) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return -1536233377;
        }

        public final String toString() {
            return "OnBoarding";
        }
    }
}
