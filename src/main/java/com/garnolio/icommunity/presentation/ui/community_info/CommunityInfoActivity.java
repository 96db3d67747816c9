package com.garnolio.icommunity.presentation.ui.community_info;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import base.BaseActivity;

import com.garnolio.mabanyEdris.R;

import databinding.ActivityCommuniytyInfoBinding;

import qm.h_2;

import utils.ToolbarUtils;

/**
 * Hosts the community info navigation graph under a toolbar with an up arrow.
 */
public final class CommunityInfoActivity extends BaseActivity implements NavController.OnDestinationChangedListener {
    public ActivityCommuniytyInfoBinding binding;
    public NavController navController;

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        h_2.f(controller, "controller");
        h_2.f(destination, "destination");
        ActivityCommuniytyInfoBinding currentBinding = this.binding;
        h_2.c(currentBinding);
        String string = getString(R.string.community_info);
        currentBinding.toolbarTitle.setText(string);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        ActivityCommuniytyInfoBinding inflatedBinding = (ActivityCommuniytyInfoBinding) s5.g_2.h(layoutInflater, R.layout.activity_communiyty_info, null, null);
        this.binding = inflatedBinding;
        h_2.c(inflatedBinding);
        inflatedBinding.n(this);
        ActivityCommuniytyInfoBinding contentBinding = this.binding;
        h_2.c(contentBinding);
        setContentView(contentBinding.d);
        ActivityCommuniytyInfoBinding actionBarBinding = this.binding;
        h_2.c(actionBarBinding);
        setSupportActionBar(actionBarBinding.toolbar);
        g.a_2 supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.m(true);
        }
        ActivityCommuniytyInfoBinding toolbarBinding = this.binding;
        h_2.c(toolbarBinding);
        Toolbar toolbar = toolbarBinding.toolbar;
        h_2.e(toolbar, "toolbar");
        ToolbarUtils.setToolbarIconColor(toolbar, getColor(R.color.navigation_up_color));
        NavController controller = androidx.navigation.g_2.a(this, R.id.nav_host_fragment);
        this.navController = controller;
        controller.b(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both are released here. A callback arriving after destroy would find them null.
        this.binding = null;
        this.navController = null;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        NavController navController = this.navController;
        h_2.c(navController);
        NavDestination currentDestination = navController.h();
        boolean isCommunityInfo = false;
        // On the community info screen, up is sent to the back-press dispatcher first. The
        // controller is still asked to navigate up afterwards.
        if (currentDestination != null && currentDestination.q == R.id.navigation_community_info) {
            isCommunityInfo = true;
        }
        if (isCommunityInfo) {
            getOnBackPressedDispatcher().c();
        }
        NavController navController2 = this.navController;
        h_2.c(navController2);
        return navController2.q() || super.onSupportNavigateUp();
    }
}
