package com.garnolio.icommunity.presentation.ui.tap2meet;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class Tap2MeetActivity extends BaseActivity {
}
