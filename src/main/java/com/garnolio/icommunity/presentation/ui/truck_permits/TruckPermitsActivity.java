package com.garnolio.icommunity.presentation.ui.truck_permits;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class TruckPermitsActivity extends BaseActivity {
}
