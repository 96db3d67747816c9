/*
 * Declares a two-case state type whose cases are final nested subclasses, each offering one static
 * instance that callers can reuse.
 */
package com.garnolio.icommunity.presentation.ui.authentication.register_owner_info;

public abstract class RegisterOwnerInfoState {

    public static final class Primary extends RegisterOwnerInfoState{
        public static final Primary instance = new Primary();
    }
    public static final class Secondary extends RegisterOwnerInfoState{
        public static final Secondary instance = new Secondary();
    }
}
