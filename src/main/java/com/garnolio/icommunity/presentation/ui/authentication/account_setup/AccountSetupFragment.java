package com.garnolio.icommunity.presentation.ui.authentication.account_setup;

import app.accountsetup.AccountSetupFragmentBase;

/**
 * A fragment that the DI injects once, through its base.
 */
public final class AccountSetupFragment extends AccountSetupFragmentBase {
}
