/*
 * Hosts a navigation graph under a toolbar whose title is rewritten on every destination change.
 * onCreate must run first: it inflates the binding, installs the toolbar as action bar, finds the
 * NavController and registers this activity as its listener, and onDestroy clears both references.
 * Up navigation closes the activity from the listing destination and otherwise pops the graph,
 * falling back to the default action-bar handling.
 */
package com.garnolio.icommunity.presentation.ui.beach_conditions;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.garnolio.mabanyEdris.R;

import util.ToolbarUtils;

import com.garnolio.mabanyEdris.databinding.ActivityBeachConditionsBinding;

import com.garnolio.icommunity.presentation.base.BaseActivity;

public final class BeachConditionsActivity extends BaseActivity implements NavController.OnDestinationChangedListener {
    public ActivityBeachConditionsBinding binding = null;
    public NavController navController = null;

    @Override
    public final void onDestinationChanged(NavController controller,
                                           NavDestination destination,
                                           Bundle bundle) {
        // Every destination gets the same title; this needs binding to be set, so it must not be
        // called after onDestroy has nulled it.
        ActivityBeachConditionsBinding binding = this.binding;
        String string = getString(R.string.beach_conditions);
        binding.titleText.setText(string);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityBeachConditionsBinding binding = ActivityBeachConditionsBinding.inflate(getLayoutInflater());
        this.binding = binding;
        // Lets data-bound views in the layout observe LiveData against this activity's lifecycle.
        binding.setLifecycleOwner(this);
        ViewDataBinding binding1 = this.binding;
        setContentView(binding1.getRoot());

        ActivityBeachConditionsBinding binding2 = this.binding;
        // Must come before getSupportActionBar, which only returns an action bar once the toolbar
        // is installed.
        setSupportActionBar(binding2.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActivityBeachConditionsBinding binding3 = this.binding;
        Toolbar toolbar = binding3.toolbar;
        ToolbarUtils.setNavigationIconColor(toolbar, getColor(R.color.navigation_up_color));

        // The lookup depends on the content view set above, because the nav host view with this id
        // lives in that layout.
        this.navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavController navController = this.navController;
        // Adding the listener calls it at once for the current destination if there is one, so the
        // title is filled in at startup.
        navController.addOnDestinationChangedListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping these references lets the views and controller be collected once the activity
        // is gone.
        this.binding = null;
        this.navController = null;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        NavController navController = this.navController;
        NavDestination currentDestination = navController.getCurrentDestination();
        boolean z = true;
        // On the listing screen, navigating up leaves the activity
        if (currentDestination != null && currentDestination.getId() == R.id.navigation_beach_conditions_listing) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        NavController navController1 = this.navController;
        // navigateUp returns false when the graph has nothing to pop; only then does the
        // activity's own up handling decide the result.
        if (!navController1.navigateUp()) {
            if (!super.onSupportNavigateUp()) {
                z = false;
            }
        }
        return z;
    }
}
