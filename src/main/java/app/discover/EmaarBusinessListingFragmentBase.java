/*
 * Handles injection for an EmaarBusinessListingFragment. Attaching creates one component-aware
 * ContextWrapper around the host context, notes whether the get-context fix is disabled, and
 * injects exactly once. The fragment's getContext() and layout inflater expose that wrapped
 * context rather than the host's own. Whichever of onAttach or getContext comes first creates the
 * wrapper, and it is never replaced afterwards.
 */
package app.discover;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import com.garnolio.icommunity.presentation.base.BaseFragment;
import com.garnolio.icommunity.presentation.ui.discover.emaar_listing.EmaarBusinessListingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class EmaarBusinessListingFragmentBase extends BaseFragment {

    /**
     * Created once and reused; its activity is the reference onAttach(Activity) checks new
     * activities against.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;

    /**
     * Ensures the component injects this fragment only on the first inject() call, although both
     * attach paths call it.
     */
    public boolean injected;

    public EmaarBusinessListingFragmentBase() {
        this.injected = false;
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        boolean sameActivity = true;
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameActivity = false;
        }
        // Fails with IllegalStateException when a previously attached fragment is attached to
        // another activity.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        inject();
    }

    /**
     * No same-activity check on this path; it creates the wrapper if absent and injects.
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
        // Covers getContext() being called before any onAttach.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        return this.componentContext;
    }

    @Override
    public final void inject() {
        // Flipping the flag first means a nested inject() call does nothing. The cast requires the
        // runtime object to be an EmaarBusinessListingFragment.
        if (!this.injected) {
            this.injected = true;
            ((EmaarListingInjector) generatedComponent()).inject((EmaarBusinessListingFragment) this);
        }
    }

    /**
     * Wraps the inflater produced by the superclass, so views inflated from it see the component
     * context.
     */
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
