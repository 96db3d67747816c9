/*
 * Fragment-level component that ActivityComponent.createFragmentComponent builds, holding the app
 * component and the activity component that created it. It implements four injector interfaces,
 * one for each fragment type, and each of its four inject methods has an empty body, so calling
 * them leaves the fragment unchanged. Both stored references are final and set once in the
 * constructor, and a new instance is made for every createFragmentComponent call rather than
 * shared.
 */
package app.di;

import app.accountsetup.AccountSetupInjector;
import app.contactus.ContactUsFragmentInjector;
import app.discover.EmaarListingInjector;
import app.receipt.ReceiptFragmentInjector;

import com.garnolio.icommunity.presentation.common.activities.valu_Installments.receipt.ReceiptFragment;
import com.garnolio.icommunity.presentation.ui.authentication.account_setup.AccountSetupFragment;
import com.garnolio.icommunity.presentation.ui.authentication.contact_us.ContactUsFragment;
import com.garnolio.icommunity.presentation.ui.discover.emaar_listing.EmaarBusinessListingFragment;

public final class FragmentComponent implements AccountSetupInjector, ContactUsFragmentInjector,
        EmaarListingInjector, ReceiptFragmentInjector {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    /**
     * activityComponent points back to the component that created this one, so a fragment
     * component keeps the same parent for its whole life.
     */
    public FragmentComponent(AppComponent appComponent, SingletonComponent singletonComponent,
                ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * These fragments declare no injected members, so their inject methods assign nothing.
     */
    @Override
    public final void inject(AccountSetupFragment fragment) {
    }

    @Override
    public final void injectContactUs(ContactUsFragment contactUsFragment) {
    }

    @Override
    public final void inject(EmaarBusinessListingFragment fragment) {
    }

    @Override
    public final void injectReceipt(ReceiptFragment receiptFragment) {
    }
}
