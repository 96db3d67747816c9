/*
 * Gives an AccountSetupFragment its dependency injection. On attach it wraps the host context in a
 * component-aware ContextWrapper, records whether the get-context fix is disabled, and runs
 * inject() at most once. getContext() and onGetLayoutInflater() then hand out wrapped contexts
 * instead of the raw host context. The wrapper is built lazily by whichever of onAttach or
 * getContext runs first, and it is kept for the fragment's lifetime.
 */
package app.accountsetup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import com.garnolio.icommunity.presentation.base.BaseFragment;
import com.garnolio.icommunity.presentation.ui.authentication.account_setup.AccountSetupFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class AccountSetupFragmentBase extends BaseFragment {

    /**
     * Built on first need and then reused; onAttach(Activity) compares its activity with the new
     * one to detect reattachment elsewhere.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;

    /**
     * Guards inject(), so the fragment is injected at most once even though both onAttach
     * overloads call it.
     */
    public boolean injected;

    public AccountSetupFragmentBase() {
        this.injected = false;
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        boolean sameActivity = true;
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameActivity = false;
        }
        // Throws IllegalStateException if the fragment is attached again to a different activity
        // than the one its wrapper was built for.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        inject();
    }

    /**
     * Performs no activity comparison; it only builds the wrapper when absent and then injects.
     */
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        inject();
    }

    public final Context getContext() {
        // Once detached, returns null unless the context fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Lazily builds the wrapper if getContext() runs before onAttach.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        return this.componentContext;
    }

    @Override
    public final void inject() {
        // The flag is set before the component call, so a re-entrant inject() returns early. The
        // cast throws ClassCastException unless this is an AccountSetupFragment.
        if (!this.injected) {
            this.injected = true;
            ((AccountSetupInjector) generatedComponent()).inject((AccountSetupFragment) this);
        }
    }

    /**
     * Clones the default inflater over a component-aware wrapper, so views inflated through it
     * receive the component context.
     */
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
