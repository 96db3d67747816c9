/*
 * Models a two-valued screen state as an abstract base with two final nested subclasses, each
 * exposing a shared static instance.
 */
package com.garnolio.icommunity.presentation.ui.authentication.forgot_email_emaar;

public abstract class ForgotEmailState {

    public static final class Primary extends ForgotEmailState{
        public static final Primary instance = new Primary();
    }
    public static final class Secondary extends ForgotEmailState{
        public static final Secondary instance = new Secondary();
    }
}
