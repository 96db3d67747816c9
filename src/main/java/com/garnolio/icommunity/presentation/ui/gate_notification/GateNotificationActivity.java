/*
 * Hosts the gate notification navigation graph. onCreate inflates the data-binding layout and
 * installs its toolbar as the action bar with a coloured up arrow. It then finds the NavController
 * for nav_host_fragment and registers this activity as its destination listener. Every destination
 * change sets the same title, and up presses go through onSupportNavigateUp. onDestroy drops both
 * references.
 */
package com.garnolio.icommunity.presentation.ui.gate_notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.garnolio.mabanyEdris.R;

import com.garnolio.mabanyEdris.databinding.ActivityGateNotificationBinding;

import com.garnolio.icommunity.presentation.base.BaseActivity;

import util.ToolbarUtils;

public final class GateNotificationActivity extends BaseActivity implements NavController.OnDestinationChangedListener {
    public ActivityGateNotificationBinding binding;
    public NavController navController;

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        String string = getString(R.string.gate_notifications);
        this.binding.title.setText(string);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and unattached, then made the content view below;
        // setLifecycleOwner lets LiveData bound in the layout follow this activity.
        this.binding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.activity_gate_notification, null, false);
        this.binding.setLifecycleOwner(this);
        androidx.databinding.ViewDataBinding viewBinding = this.binding;
        View view = viewBinding.getRoot();
        setContentView(view);
        setSupportActionBar(this.binding.toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        Toolbar toolbar = this.binding.toolbar;
        ToolbarUtils.setNavigationIconColor(toolbar, getColor(R.color.navigation_up_color));
        // Has to come after setContentView, because the nav host fragment is looked up in the view
        // tree that call installs.
        this.navController = androidx.navigation.Navigation.findNavController(this, R.id.nav_host_fragment);
        this.navController.addOnDestinationChangedListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the views and controller; the listener and up handler above dereference these
        // fields, so they rely on not running after this point.
        this.binding = null;
        this.navController = null;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        NavController navController = this.navController;
        NavDestination destination = navController.getCurrentDestination();
        boolean result = true;
        // On the gate notification screen, up is also passed to the back dispatcher.
        if (destination != null && destination.getId() == R.id.navigation_gate_notification) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        // Returns true unless navController.navigateUp() and the superclass both return false. The
        // superclass is asked only when navigateUp() returns false.
        if (!this.navController.navigateUp()) {
            if (!super.onSupportNavigateUp()) {
                result = false;
            }
        }
        return result;
    }
}
