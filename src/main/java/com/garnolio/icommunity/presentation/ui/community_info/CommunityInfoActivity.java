/*
 * Hosts navigation-component screens under a data-bound toolbar. onCreate inflates the binding,
 * makes its toolbar the action bar with a tinted up arrow, then finds the nav controller and
 * registers the activity as its destination listener. That listener keeps the title fixed to the
 * community info string for every destination. Up presses go through onSupportNavigateUp, and
 * onDestroy drops both the binding and the controller.
 */
package com.garnolio.icommunity.presentation.ui.community_info;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.garnolio.icommunity.presentation.base.BaseActivity;

import com.garnolio.mabanyEdris.R;

import com.garnolio.mabanyEdris.databinding.ActivityCommuniytyInfoBinding;

import kotlin.jvm.internal.Intrinsics;

import util.ToolbarUtils;

public final class CommunityInfoActivity extends BaseActivity implements NavController.OnDestinationChangedListener {
    public ActivityCommuniytyInfoBinding binding;
    public NavController navController;

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        ActivityCommuniytyInfoBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        String string = getString(R.string.community_info);
        currentBinding.toolbarTitle.setText(string);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached; setContentView below attaches its root.
        ActivityCommuniytyInfoBinding inflatedBinding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.activity_communiyty_info, null, false);
        this.binding = inflatedBinding;
        Intrinsics.checkNotNull(inflatedBinding);
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        inflatedBinding.setLifecycleOwner(this);
        ActivityCommuniytyInfoBinding contentBinding = this.binding;
        Intrinsics.checkNotNull(contentBinding);
        setContentView(contentBinding.getRoot());
        ActivityCommuniytyInfoBinding actionBarBinding = this.binding;
        Intrinsics.checkNotNull(actionBarBinding);
        setSupportActionBar(actionBarBinding.toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActivityCommuniytyInfoBinding toolbarBinding = this.binding;
        Intrinsics.checkNotNull(toolbarBinding);
        Toolbar toolbar = toolbarBinding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        ToolbarUtils.setNavigationIconColor(toolbar, getColor(R.color.navigation_up_color));
        // Must run after setContentView, since the lookup searches the activity's view hierarchy
        // for nav_host_fragment and throws if it is absent.
        NavController controller = androidx.navigation.Navigation.findNavController(this, R.id.nav_host_fragment);
        this.navController = controller;
        controller.addOnDestinationChangedListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared so the destroyed activity's views and controller are not held; any later use
        // fails at the not-null checks.
        this.binding = null;
        this.navController = null;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        NavController navController = this.navController;
        Intrinsics.checkNotNull(navController);
        NavDestination currentDestination = navController.getCurrentDestination();
        boolean isCommunityInfo = false;
        // On the community info screen, up is sent to the back-press dispatcher first. The
        // controller navigates up only from the other screens.
        if (currentDestination != null && currentDestination.getId() == R.id.navigation_community_info) {
            isCommunityInfo = true;
        }
        if (isCommunityInfo) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        NavController navController2 = this.navController;
        Intrinsics.checkNotNull(navController2);
        // navigateUp returns false when there is nothing to pop, and the base class handling is
        // tried next.
        return navController2.navigateUp() || super.onSupportNavigateUp();
    }
}
