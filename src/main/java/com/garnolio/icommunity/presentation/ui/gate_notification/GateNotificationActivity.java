package com.garnolio.icommunity.presentation.ui.gate_notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.garnolio.mabanyEdris.R;

import databinding.GateNotificationBinding;

import navigationbase.NavigationBaseActivity;

import s5.e_2;

import util.ToolbarUtils;

/**
 * Hosts the gate notification screens below a toolbar whose title is set again on every
 * destination change.
 */
public final class GateNotificationActivity extends NavigationBaseActivity implements NavController.OnDestinationChangedListener {
    public GateNotificationBinding binding;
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
        int initMarker = GateNotificationBinding.INIT_MARKER;
        DataBinderMapperImpl dataBinderMapperImpl = e_2.a;
        // The binding is created and set as content before setSupportActionBar, which needs its
        // toolbar.
        this.binding = (GateNotificationBinding) s5.g_2.h(layoutInflater, R.layout.activity_gate_notification, null, null);
        this.binding.n(this);
        s5.g_2 viewBinding = this.binding;
        View view = viewBinding.d;
        setContentView(view);
        setSupportActionBar(this.binding.toolbar);
        g.a_2 supportActionBar = getSupportActionBar();
        // The support action bar may be null, and then the call on it is skipped.
        if (supportActionBar != null) {
            supportActionBar.m(true);
        }
        Toolbar toolbar = this.binding.toolbar;
        ToolbarUtils.setNavigationIconColor(toolbar, getColor(R.color.navigation_up_color));
        this.navController = androidx.navigation.g_2.a(this, R.id.nav_host_fragment);
        // This listener is registered only after binding is set, because onDestinationChanged
        // writes the title through it.
        this.navController.b(this);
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
        NavDestination destination = navController.h();
        boolean result = true;
        // On the gate notification screen, up is also passed to the back dispatcher.
        if ((destination != null && destination.q == R.id.navigation_gate_notification ? 1 : 0) != 0) {
            getOnBackPressedDispatcher().c();
        }
        // Returns true unless navController.q() and the superclass both return false. The
        // superclass is asked only when q() returns false.
        if (!this.navController.q()) {
            if (!super.onSupportNavigateUp()) {
                result = false;
            }
        }
        return result;
    }
}
