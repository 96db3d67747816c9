/*
 * Adds no behaviour of its own: the help center layout and the help center destination id go to
 * GraphHostActivity, which does all hosting and title work.
 */
package com.garnolio.icommunity.presentation.ui.help_center;

import com.garnolio.icommunity.presentation.base.GraphHostActivity;

import com.garnolio.mabanyEdris.databinding.ActivityHelpCenterBinding;

import com.garnolio.mabanyEdris.R;

/**
 * Hosts the help center graph: the community's help page and the contact us screen it opens. The toolbar shows each destination's title.
 */
public final class HelpCenterActivity extends GraphHostActivity<ActivityHelpCenterBinding> {

    public HelpCenterActivity() {
        super(R.layout.activity_help_center, R.id.navigation_help_center);
    }
}
