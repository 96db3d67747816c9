/*
 * The component is cast to this type to inject ContactUsFragment.
 */
package app.contactus;

import com.garnolio.icommunity.presentation.ui.authentication.contact_us.ContactUsFragment;

public interface ContactUsFragmentInjector {
    void injectContactUs(ContactUsFragment contactUsFragment);
}
