/*
 * Hosts the brokerage navigation graph with the same bound layout and toolbar setup as the bills
 * host, but picks its start screen at runtime. onCreate registers the activity as destination
 * listener, then inflates the brokerage graph. It sets the start destination from a stored
 * settings flag and hands the graph to the controller. Up from either possible start screen goes
 * through the back dispatcher, and anywhere else the controller navigates up. Destination changes
 * set the toolbar title for a known subset of screens.
 */
package com.garnolio.icommunity.presentation.ui.brokerage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.garnolio.mabanyEdris.databinding.ActivityBrokerageBinding;

import app.brokerage.BrokerageActivityBase;

import com.garnolio.mabanyEdris.R;

import util.ToolbarUtils;

public final class BrokerageActivity extends BrokerageActivityBase implements NavController.OnDestinationChangedListener {

    public NavController navController;
    public ActivityBrokerageBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_brokerage, null, false);
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        Toolbar toolbar = binding.toolbar;
        ToolbarUtils.setNavigationIconColor(toolbar, getColor(R.color.navigation_up_color));
        this.navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavController navController1 = navController;
        // The listener is added before setGraph, so it also hears the start destination that
        // setGraph navigates to.
        navController1.addOnDestinationChangedListener(this);
        NavController navController2 = navController;
        // The graph is inflated here rather than left to the host so its start destination can be
        // changed before the graph is set.
        NavGraph graph = navController2.getNavInflater().inflate(R.navigation.brokerage_graph);
        // Onboarding is shown only until it has been completed once
        graph.setStartDestination(getSettingsManager().getSettings().getBrokerageOnboarding() ? R.id.navigation_open_requests_fragment : R.id.navigation_onBoarding_fragment);
        NavController navController3 = navController;
        // setGraph navigates to the start chosen above: open requests when the onboarding flag is
        // true, onboarding otherwise.
        navController3.setGraph(graph);
    }
    @Override
    public final boolean onSupportNavigateUp() {
        NavController navController1 = navController;
        NavDestination currentDestination = navController1.getCurrentDestination();
        // Either onboarding or open requests can be the graph's start, so up from either leaves
        // through the back dispatcher instead of navigating inside the graph.
        if (currentDestination != null && currentDestination.getId() == R.id.navigation_onBoarding_fragment)
        {
            this.getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else {
            NavController navController3 = navController;
            NavDestination currentDestination1 = navController3.getCurrentDestination();
            if (currentDestination1 != null && currentDestination1.getId() == R.id.navigation_open_requests_fragment)
            {
                this.getOnBackPressedDispatcher().onBackPressed();
                return true;
            }
        }
        NavController navController2 = navController;
        // For any other screen the controller pops within the graph, and the superclass handles up
        // only when that pop fails.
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
        TextView textView;
        String string;
        // Onboarding, both plan type screens and contact details share the rent-my-unit title,
        // while each listing type gets its own title.
        switch (destination.getId()) {
            case R.id.navigation_onBoarding_fragment:
            case R.id.navigation_plan_types_fragment:
            case R.id.navigation_choose_plan_types_fragment:
            case R.id.navigation_contact_details:
            {
                textView = binding.title;
                string = getString(R.string.brokerage_rent_my_unit);
                break;
            }
            case R.id.navigation_assisted_listing_fragment:
            {
                textView = binding.title;
                string = getString(R.string.brokerage_assisted_listing);
                break;
            }
            case R.id.navigation_manual_listing_fragment:
            {
                textView = binding.title;
                string = getString(R.string.brokerage_manual_listing);
                break;
            }
            case R.id.navigation_serviced_listing_fragment:
            {
                textView = binding.title;
                string = getString(R.string.brokerage_serviced_listing);
                break;
            }
            // Any other destination returns early and leaves the previous title showing.
            default: return;
        }
        textView.setText(string);
    }
}
