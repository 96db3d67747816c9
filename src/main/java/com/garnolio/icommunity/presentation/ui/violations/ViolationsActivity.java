package com.garnolio.icommunity.presentation.ui.violations;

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

import com.garnolio.mabanyEdris.databinding.ActivityViolationsBinding;

import com.garnolio.mabanyEdris.R;

import util.ToolbarUtils;

/**
 * Hosts the violations navigation graph: the listing, a violation's details and its payment page.
 * Every destination shows the same "violations" title, and up on the listing leaves the activity.
 */
public final class ViolationsActivity extends BaseActivity implements NavController.OnDestinationChangedListener{

    public NavController navController;
    public ActivityViolationsBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_violations, null, false);
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        Toolbar toolbar = binding.toolbar;
        ToolbarUtils.setNavigationIconColor(toolbar, getColor(R.color.navigation_up_color));
        // Look up the controller only after setContentView. The nav host fragment exists only once
        // the inflated layout is attached.
        this.navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavController navController1 = navController;
        navController1.addOnDestinationChangedListener(this);
    }
    @Override
    public final boolean onSupportNavigateUp() {
        NavController navController1 = navController;
        NavDestination currentDestination = navController1.getCurrentDestination();
        // The listing screen is the entry point of this graph, so up there goes through the back
        // dispatcher. The return value still comes from the controller call below, falling back to
        // the superclass.
        if (currentDestination != null && currentDestination.getId() == R.id.navigation_violations_listing) {
            this.getOnBackPressedDispatcher().onBackPressed();
        }
        NavController navController2 = navController;
        return navController2.navigateUp() || super.onSupportNavigateUp();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy. onDestinationChanged reads binding, so no destination
        // callback may arrive after this point.
        binding = null;
        navController = null;
    }
    @Override
    public final void onDestinationChanged(final NavController controller, final NavDestination destination, final Bundle arguments) {
        TextView textView = binding.title;
        String string = getString(R.string.violations);
        textView.setText(string);
    }
}
