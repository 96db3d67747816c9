/*
 * Shows a navigation graph inside an activity whose toolbar title is reset whenever the
 * destination changes. onCreate sets everything up in order (binding, content view, toolbar as
 * action bar, nav controller, listener registration), and onDestroy releases the binding and
 * controller. Pressing up from the listing destination leaves the activity; elsewhere the graph is
 * popped, with the base class's up handling used when nothing can be popped.
 */
package com.garnolio.icommunity.presentation.ui.beach_pass;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import app.valtato.ValtaToActivityBase;

import com.garnolio.mabanyEdris.R;

import util.ToolbarUtils;

import com.garnolio.mabanyEdris.databinding.ActivityBeachPassBinding;

public final class ValtaToActivity extends ValtaToActivityBase implements NavController.OnDestinationChangedListener {
    public ActivityBeachPassBinding binding;
    public NavController navController;

    @Override
    public final void onDestinationChanged(NavController controller,
                                           NavDestination destination,
                                           Bundle bundle) {
        ActivityBeachPassBinding binding = this.binding;
        String string = getString(R.string.beach_pass);
        // The title is the same string for all destinations, so adding destinations does not
        // change it.
        binding.titleText.setText(string);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityBeachPassBinding binding = ActivityBeachPassBinding.inflate(getLayoutInflater());
        this.binding = binding;
        // Gives data binding a lifecycle owner so LiveData expressions in the layout update while
        // the activity is active.
        binding.setLifecycleOwner(this);
        ViewDataBinding binding1 = this.binding;
        setContentView(binding1.getRoot());

        ActivityBeachPassBinding binding2 = this.binding;
        // The toolbar has to be installed before getSupportActionBar can return it for enabling
        // the up arrow.
        setSupportActionBar(binding2.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActivityBeachPassBinding binding3 = this.binding;
        Toolbar toolbar = binding3.toolbar;
        ToolbarUtils.setNavigationIconColor(toolbar, getColor(R.color.navigation_up_color));

        // Resolved after setContentView, since the nav host view with this id only exists once the
        // layout is attached.
        this.navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavController navController = this.navController;
        // The listener fires immediately for an existing current destination, which sets the title
        // on first show.
        navController.addOnDestinationChangedListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.binding = null;
        this.navController = null;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        NavController navController = this.navController;
        NavDestination currentDestination = navController.getCurrentDestination();
        boolean z = true;
        // On the listing screen, navigating up leaves the activity
        if (currentDestination != null && currentDestination.getId() == R.id.navigation_beach_pass_listing) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        NavController navController1 = this.navController;
        // A false result means the back stack had nothing to pop, so the superclass decides
        // whether up was handled.
        if (!navController1.navigateUp()) {
            if (!super.onSupportNavigateUp()) {
                z = false;
            }
        }
        return z;
    }
}
