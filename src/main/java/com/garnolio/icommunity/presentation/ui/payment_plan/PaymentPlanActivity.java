package com.garnolio.icommunity.presentation.ui.payment_plan;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class PaymentPlanActivity extends BaseActivity {
}
