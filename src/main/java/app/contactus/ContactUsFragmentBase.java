/*
 * Hilt base fragment for ContactUsFragment that replaces the host context with a component-aware
 * wrapper and injects dependencies on attach. Both onAttach overloads create the wrapper lazily
 * and then call inject, which runs once per instance. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so code and inflated views that ask this fragment for a context get the
 * wrapper instead.
 */
package app.contactus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import com.garnolio.icommunity.presentation.base.BaseFragment;
import com.garnolio.icommunity.presentation.ui.authentication.contact_us.ContactUsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class ContactUsFragmentBase extends BaseFragment {
    /**
     * Null until the first attach, or a getContext call that reaches initializeContextWrapper; it
     * is never rebuilt after that.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean getContextFixDisabled = false;

    private void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once together with the wrapper; it decides whether getContext keeps returning
            // the wrapper after the host context is gone.
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.contextWrapper;
        // Fails if a wrapper from an earlier attach belongs to a different activity, because the
        // stale wrapper would otherwise be reused.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    @Override
    public final Context getContext() {
        // With the fix disabled, a wrapper created earlier is still returned after
        // super.getContext() has become null.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set first, so a second onAttach, or a failed injection, never runs
        // injectContactUs again.
        this.injected = true;
        ((ContactUsFragmentInjector) generatedComponent()).injectContactUs((ContactUsFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
