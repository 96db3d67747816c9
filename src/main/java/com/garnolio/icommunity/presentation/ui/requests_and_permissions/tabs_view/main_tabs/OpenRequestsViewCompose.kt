/*
 * Mirrors the closed-requests empty state, differing only in the string resource. It is a value
 * typed as a composable lambda whose AnimatedVisibilityScope receiver the body never uses. The
 * lambda centers one message vertically in a full-size column.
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

// Empty-state content shown inside AnimatedVisibility when there are no open requests
val openRequestsEmptyContent : @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        // Horizontal centering comes from this align modifier, not from the column, whose Start
        // alignment would leave other children at the start edge. The open-requests message is
        // resolved with stringResource during composition, so it tracks configuration changes such
        // as locale.
        EmptyListText(
            text = stringResource(id = R.string.services_no_open_requests),
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

    }
}
