/*
 * Shows the localized "add comments" prompt as a Body3 line, stored as a composable lambda so
 * callers can pass it as content to a slot.
 */
package com.garnolio.icommunity.presentation.ui.complaints.complaint_details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.mabanyEdris.R
import colors.AppColors

internal val addCommentsLambda: @Composable () -> Unit = {
    Body3(
        modifier = Modifier,
        text = stringResource(id = R.string.post_details_add_comments),
        color = AppColors.addCommentText
    )
}
