/*
 * Defines a closed set of five singleton options: an abstract base with no members and five final
 * nested subclasses. Each subclass exposes one shared INSTANCE, so callers can tell choices apart
 * by identity or by type checks.
 */
package app.valtato;

public abstract class SealedChoice {

    public static final class ChoiceOne extends SealedChoice {

        public static final ChoiceOne INSTANCE = new ChoiceOne();
    }

    public static final class ChoiceTwo extends SealedChoice {

        public static final SealedChoice.ChoiceTwo INSTANCE = new SealedChoice.ChoiceTwo();
    }

    public static final class ChoiceThree extends SealedChoice {

        public static final ChoiceThree INSTANCE = new ChoiceThree();
    }

    public static final class ChoiceFour extends SealedChoice {

        public static final ChoiceFour INSTANCE = new ChoiceFour();
    }

    public static final class ChoiceFive extends SealedChoice {

        public static final ChoiceFive INSTANCE = new ChoiceFive();
    }
}
