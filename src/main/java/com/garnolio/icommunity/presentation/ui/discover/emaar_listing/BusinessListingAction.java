/*
 * Two singleton actions that ask for business listings by category or by zone. Each subclass
 * overrides equals so that any instance of the same class matches. Each also returns a fixed hash
 * code and prints its own class name, so instances compare and log as plain values.
 */
package com.garnolio.icommunity.presentation.ui.discover.emaar_listing;

public abstract class BusinessListingAction {

    public static final class GetBusinessListingByCategory extends BusinessListingAction {
        public static final BusinessListingAction.GetBusinessListingByCategory INSTANCE = new BusinessListingAction.GetBusinessListingByCategory();

        /**
         * True for any instance of this subclass, not only INSTANCE, so a separately created
         * object still equals the singleton.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof BusinessListingAction.GetBusinessListingByCategory;
        }

        @Override
        public final int hashCode() {
            // A constant hash stays consistent with equals, because all instances of this class
            // are equal.
            return -233749592;
        }

        @Override
        public final String toString() {
            return "GetBusinessListingByCategory";
        }
    }

    public static final class GetBusinessListingByZone extends BusinessListingAction {
        public static final BusinessListingAction.GetBusinessListingByZone INSTANCE = new BusinessListingAction.GetBusinessListingByZone();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Matches only the zone action, so the two action kinds never compare equal.
            return obj instanceof BusinessListingAction.GetBusinessListingByZone;
        }

        @Override
        public final int hashCode() {
            return -233205930;
        }

        @Override
        public final String toString() {
            return "GetBusinessListingByZone";
        }
    }
}
