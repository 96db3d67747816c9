/*
 * Defines ten stateless singleton subtypes of one abstract state type. They carry no data or
 * behaviour, so code tells them apart only by type or by comparing against each INSTANCE. equals
 * is not overridden, so equality here is identity.
 */
package com.garnolio.icommunity.presentation.ui.complaints;

/**
 * Not sealed, so any class may extend it, and a switch over the ten subtypes does not cover every
 * possible value.
 */
public abstract class ComplaintState {

    public static final class ComplaintStateFirst extends ComplaintState {
        /**
         * Constructors are public, so a separately constructed object is not equal to INSTANCE;
         * comparisons depend on everyone using INSTANCE.
         */
        public static final ComplaintStateFirst INSTANCE = new ComplaintStateFirst();
    }

    public static final class ComplaintStateSecond extends ComplaintState {
        public static final ComplaintStateSecond INSTANCE = new ComplaintStateSecond();
    }

    public static final class ComplaintStateThird extends ComplaintState {
        public static final ComplaintStateThird INSTANCE = new ComplaintStateThird();
    }

    public static final class ComplaintStateFourth extends ComplaintState {
        public static final ComplaintStateFourth INSTANCE = new ComplaintStateFourth();
    }

    public static final class ComplaintStateFifth extends ComplaintState {
        public static final ComplaintStateFifth INSTANCE = new ComplaintStateFifth();
    }

    public static final class ComplaintStateSixth extends ComplaintState {
        public static final ComplaintStateSixth INSTANCE = new ComplaintStateSixth();
    }

    public static final class ComplaintStateSeventh extends ComplaintState {
        public static final ComplaintStateSeventh INSTANCE = new ComplaintStateSeventh();
    }

    public static final class ComplaintStateEighth extends ComplaintState {
        public static final ComplaintStateEighth INSTANCE = new ComplaintStateEighth();
    }

    public static final class ComplaintStateNinth extends ComplaintState {
        public static final ComplaintStateNinth INSTANCE = new ComplaintStateNinth();
    }

    public static final class ComplaintStateTenth extends ComplaintState {
        public static final ComplaintStateTenth INSTANCE = new ComplaintStateTenth();
    }
}
