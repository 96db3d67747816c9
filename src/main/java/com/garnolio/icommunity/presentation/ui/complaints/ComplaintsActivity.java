package com.garnolio.icommunity.presentation.ui.complaints;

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

import com.garnolio.mabanyEdris.databinding.ActivityComplaintsBinding;

import com.garnolio.mabanyEdris.R;

import util.ToolbarUtils;

/**
 * Hosts the complaints graph, whose steps share the activity's ComplaintsViewModel. The toolbar
 * shows each destination's title.
 */
public final class ComplaintsActivity extends BaseActivity implements NavController.OnDestinationChangedListener {

    public NavController navController;
    public ActivityComplaintsBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_complaints, null, false);
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        Toolbar toolbar = binding.toolbar;
        ToolbarUtils.setNavigationIconColor(toolbar, getColor(R.color.navigation_up_color));
        // The nav host fragment exists only once the inflated layout is attached.
        this.navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        navController.addOnDestinationChangedListener(this);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        NavDestination currentDestination = navController.getCurrentDestination();
        // Up from the start destination leaves the activity through the back dispatcher.
        if (currentDestination != null && currentDestination.getId() == R.id.navigation_complaints_listing) {
            this.getOnBackPressedDispatcher().onBackPressed();
        }
        return navController.navigateUp() || super.onSupportNavigateUp();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
        navController = null;
    }

    @Override
    public final void onDestinationChanged(final NavController controller, final NavDestination destination, final Bundle arguments) {
        // Each destination is titled by its label; one without a label keeps the title shown last.
        CharSequence label = destination.getLabel();
        if (label != null) {
            TextView textView = binding.title;
            textView.setText(label);
        }
    }
}
