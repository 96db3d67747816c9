/*
 * Hosts the bills navigation graph behind a data-bound layout whose toolbar serves as the action
 * bar. onCreate inflates the binding, installs the toolbar and tints its up icon. It then finds
 * the NavController in the nav host fragment and registers the activity as its destination
 * listener, so the binding exists before any destination callback reads it. Up presses are routed
 * by the current destination, and onDestroy drops both references.
 */
package com.garnolio.icommunity.presentation.ui.bills;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.garnolio.icommunity.presentation.base.BaseActivity;

import com.garnolio.mabanyEdris.databinding.ActivityBillsBinding;

import com.garnolio.mabanyEdris.R;

import util.ToolbarUtils;

public final class BillsActivity extends BaseActivity implements NavController.OnDestinationChangedListener{

    public NavController navController;
    public ActivityBillsBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent so the root can go straight to setContentView; the lifecycle
        // owner lets bound observable data follow this activity's lifecycle.
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_bills, null, false);
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        Toolbar toolbar = binding.toolbar;
        ToolbarUtils.setNavigationIconColor(toolbar, getColor(R.color.navigation_up_color));
        // Must come after setContentView, because the nav host fragment is looked up in the view
        // hierarchy installed just above.
        this.navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavController navController1 = navController;
        navController1.addOnDestinationChangedListener(this);
    }
    @Override
    public final boolean onSupportNavigateUp() {
        NavController navController1 = navController;
        NavDestination currentDestination = navController1.getCurrentDestination();
        // The listing screen is the entry point of this graph, so up there goes through the back
        // dispatcher alone. Elsewhere the controller navigates up, falling back to
        // the superclass.
        if (currentDestination != null && currentDestination.getId() == R.id.navigation_bills_listing) {
            this.getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        NavController navController2 = navController;
        // navigateUp returns false when the graph has nothing to pop, and only then does the
        // superclass handle up.
        return navController2.navigateUp() || super.onSupportNavigateUp();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
        navController = null;
    }
    @Override
    public final void onDestinationChanged(final NavController controller, final NavDestination destination, final Bundle arguments) {
        TextView textView = binding.title;
        String string = getString(R.string.bills);
        textView.setText(string);
    }
}
