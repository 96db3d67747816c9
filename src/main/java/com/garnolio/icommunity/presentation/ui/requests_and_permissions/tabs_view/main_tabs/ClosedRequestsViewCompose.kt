/*
 * Builds the empty-state view as a composable lambda with an AnimatedVisibilityScope receiver that
 * the body never uses. The lambda fills the available space with a vertically centered column
 * holding one closed-requests message.
 */
package com.garnolio.icommunity.presentation.ui.requests_and_permissions.tabs_view.main_tabs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garnolio.icommunity.presentation.components.text.EmptyListText
import com.garnolio.mabanyEdris.R

// Empty-state content shown inside AnimatedVisibility when there are no requests
val closedRequestsEmptyContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        // The column aligns children to Start, so this per-child CenterHorizontally modifier is
        // what centers the message; anything else added to the column would sit at the start edge.
        // stringResource reads the text during composition, so it follows the current locale.
        EmptyListText(
            text = stringResource(id = R.string.services_no_closed_requests),
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

    }
}
