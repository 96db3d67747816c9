/*
 * Runs a navigation-graph flow for Valu installments inside one activity and keeps the toolbar
 * title in step with the current destination. onCreate builds the view, registers this activity as
 * destination listener, wires back handling, then sets the graph with the "property" and
 * "payload_data" extras as start arguments. The payload also decides where back and up lead:
 * UtilitiesActivity, ViolationsActivity, or simply finishing.
 */
package com.garnolio.icommunity.presentation.common.activities.valu_Installments;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.garnolio.icommunity.presentation.base.BaseActivity;

import com.garnolio.mabanyEdris.databinding.ActivityValuInstallmentsBinding;

import androidx.core.os.BundleKt;

import com.google.gson.Gson;
import com.garnolio.icommunity.domain.common.ValuTransactionData;
import com.garnolio.icommunity.presentation.ui.utilities.UtilitiesActivity;
import com.garnolio.icommunity.presentation.ui.violations.ViolationsActivity;
import com.garnolio.mabanyEdris.R;

import androidx.databinding.DataBindingUtil;

import kotlin.Pair;
import kotlin.text.StringsKt;

import launcher.ActivityLauncher;

import util.ToolbarUtils;

public final class ValuInstallmentsActivity extends BaseActivity implements NavController.OnDestinationChangedListener {
    public ActivityValuInstallmentsBinding binding;
    /**
     * Set only in onCreate from payload_data. When this and fromViolations are both false, back
     * and up just finish the activity.
     */
    public boolean fromUtilities;
    public boolean fromViolations;
    public NavController navController;

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        ActivityValuInstallmentsBinding defaultBinding;
        TextView textView;
        String str = null;
        // Maps the destination id to a toolbar title. Any id not listed, including the
        // check-phone-number start destination, falls to the default header. For example,
        // navigating to the receipt destination sets the receipt header.
        switch (destination.getId()) {
            case R.id.navigate_authentication_code:
                ActivityValuInstallmentsBinding codeBinding = this.binding;
                textView = codeBinding.title;
                str = getString(com.garnolio.mabanyEdris.R.string.valu_installments_authentication_code_header);
                break;
            case R.id.navigate_installment_plans:
                ActivityValuInstallmentsBinding plansBinding = this.binding;
                textView = plansBinding.title;
                str = getString(com.garnolio.mabanyEdris.R.string.valu_installments_choose_installment_plan);
                break;
            case R.id.navigate_receipt:
                ActivityValuInstallmentsBinding receiptBinding = this.binding;
                textView = receiptBinding.title;
                str = getString(com.garnolio.mabanyEdris.R.string.valu_installments_receipt_header);
                break;
            default:
                defaultBinding = this.binding;
                textView = defaultBinding.title;
                str = getString(com.garnolio.mabanyEdris.R.string.valu_installments_check_phone_number);
                break;
        }
        textView.setText(str);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, then its root becomes the content view. Setting the lifecycle
        // owner lets LiveData bound in the layout update it.
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_valu_installments, null, false);
        ActivityValuInstallmentsBinding inflatedBinding = this.binding;
        inflatedBinding.setLifecycleOwner(this);
        ActivityValuInstallmentsBinding contentBinding = this.binding;
        setContentView(contentBinding.getRoot());
        ActivityValuInstallmentsBinding actionBarBinding = this.binding;
        setSupportActionBar(actionBarBinding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActivityValuInstallmentsBinding toolbarBinding = this.binding;
        Toolbar toolbar = toolbarBinding.toolbar;
        ToolbarUtils.setNavigationIconColor(toolbar, getColor(com.garnolio.mabanyEdris.R.color.navigation_up_color));
        // findNavController looks up the host view by id, so it must run after setContentView.
        this.navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavController navController = this.navController;
        // Registered before setGraph so that the start destination's title is also set when the
        // graph is first applied.
        navController.addOnDestinationChangedListener(this);
        // Always enabled, so system back never uses the default behaviour here. The choice mirrors
        // onSupportNavigateUp, and both must change together.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Class<?> destination;
                if (ValuInstallmentsActivity.this.fromUtilities) {
                    destination = UtilitiesActivity.class;
                } else {
                    if (!ValuInstallmentsActivity.this.fromViolations) {
                        ValuInstallmentsActivity.this.finish();
                        return;
                    }
                    destination = ViolationsActivity.class;
                }
                ActivityLauncher.launch(ValuInstallmentsActivity.this, destination, null, true);
            }
        });
        NavController navController2 = this.navController;
        NavGraph graph = navController2.getNavInflater().inflate(R.navigation.valu_installments_graph);
        Bundle extras = getIntent().getExtras();
        String str = null;
        String string = extras != null ? extras.getString("property") : null;
        String payloadData = extras != null ? extras.getString("payload_data") : null;
        NavController navController3 = this.navController;
        // Set in code, so this start destination applies whatever the graph resource declares.
        graph.setStartDestination(com.garnolio.mabanyEdris.R.id.navigation_check_phone_number);
        // Both extras are passed to the start destination under the same keys, as null when
        // missing.
        navController3.setGraph(graph, BundleKt.bundleOf(new Pair("property", string), new Pair("payload_data", payloadData)));
        // An empty payload is treated like a missing one and skips parsing.
        if (payloadData != null && payloadData.length() != 0) {
            str = payloadData;
        }
        if (str != null) {
            Gson gson = new Gson();
            // Whether the payload mentions "violation" decides which flag the payload can set. In either
            // case the flag becomes true only when the parsed year is null.
            if (StringsKt.contains(str, "violation", false)) {
                // The "violation" test is a case-sensitive substring match over the raw JSON, keys
                // included. For example, a payload mentioning "violation" with no year sets
                // fromViolations, so back opens ViolationsActivity. A payload without it but with
                // a year leaves both flags false, so back finishes. Malformed JSON makes Gson
                // throw here, ending onCreate.
                this.fromViolations = gson.fromJson(str, ValuTransactionData.class).getYear() == null;
            } else {
                this.fromUtilities = gson.fromJson(str, ValuTransactionData.class).getYear() == null;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the references to the view binding and the controller once the activity is
        // destroyed.
        this.binding = null;
        this.navController = null;
    }

    /**
     * Makes the same destination choice as the back callback. It returns true in every branch, so
     * a toolbar up press is always treated as handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        Class<?> destination;
        if (this.fromUtilities) {
            destination = UtilitiesActivity.class;
        } else {
            if (!this.fromViolations) {
                finish();
                return true;
            }
            destination = ViolationsActivity.class;
        }
        ActivityLauncher.launch(this, destination, null, true);
        return true;
    }
}
