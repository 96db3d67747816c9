package com.garnolio.icommunity.presentation.ui.reservations;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class ReservationsActivity extends BaseActivity {
}
