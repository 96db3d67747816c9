/*
 * Defines two state values, Primary and Secondary, as final subclasses of an abstract base, each
 * with a ready-made static instance to hand around.
 */
package com.garnolio.icommunity.presentation.ui.authentication.login;

public abstract class LoginState {

    public static final class Primary extends LoginState{
        public static final Primary instance = new Primary();
    }
    public static final class Secondary extends LoginState{
        public static final Secondary instance = new Secondary();
    }
}
