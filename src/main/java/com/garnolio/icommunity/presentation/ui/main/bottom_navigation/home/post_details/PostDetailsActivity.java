package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.post_details;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class PostDetailsActivity extends BaseActivity {
}
