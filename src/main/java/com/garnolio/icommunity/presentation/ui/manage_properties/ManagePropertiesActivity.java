package com.garnolio.icommunity.presentation.ui.manage_properties;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class ManagePropertiesActivity extends BaseActivity {
}
