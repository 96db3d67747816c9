/*
 * Holds three private composable row-content lambdas, each drawing a single Body3 label from a
 * string resource, for deleting, reporting and an already-reported post; as top-level vals, each
 * is built once and can be passed wherever RowScope content is expected.
 */
package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.post_details.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.mabanyEdris.R

private val deletePostLambda: @Composable RowScope.() -> Unit = {
    Body3(
        modifier = Modifier,
        text = stringResource(id = R.string.social_delete_post)
    )
}

/**
 * Only this label sets a color, drawing it in Color.Red; the other two pass no color.
 */
private val reportedPostLambda: @Composable RowScope.() -> Unit = {
    Body3(
        modifier = Modifier,
        text = stringResource(id = R.string.social_reported_post),
        color = Color.Red
    )
}

private val reportPostLambda: @Composable RowScope.() -> Unit = {
    Body3(
        modifier = Modifier,
        text = stringResource(id = R.string.social_report_post),
    )
}
