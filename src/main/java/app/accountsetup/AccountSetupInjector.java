/*
 * Injection target for AccountSetupFragment, used by AccountSetupFragmentBase.inject().
 */
package app.accountsetup;

import com.garnolio.icommunity.presentation.ui.authentication.account_setup.AccountSetupFragment;

public interface AccountSetupInjector {

    void inject(AccountSetupFragment fragment);
}
