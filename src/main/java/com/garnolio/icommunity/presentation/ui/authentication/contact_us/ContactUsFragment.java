package com.garnolio.icommunity.presentation.ui.authentication.contact_us;

import app.contactus.ContactUsFragmentBase;

/**
 * A fragment that the DI injects once, through its base.
 */
public final class ContactUsFragment extends ContactUsFragmentBase {
}
