package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.post_details.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.mabanyEdris.R

// Content of the "delete" DropdownMenuItem shown for a comment
internal val deleteCommentLambda: @Composable RowScope.() -> Unit = {
    Body3(modifier = Modifier, text = stringResource(id = R.string.delete))
}
