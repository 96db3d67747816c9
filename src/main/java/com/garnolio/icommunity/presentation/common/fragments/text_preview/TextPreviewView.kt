/*
 * Shows a plain text that fills the screen, scrolls vertically and can be selected. The parameter
 * named url carries the text itself, read through value, so the view recomposes when the state
 * changes.
 */
package com.garnolio.icommunity.presentation.common.fragments.text_preview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import colors.AppColors
import dimens.appDimens

/**
 * The text of a document, [url] holding the text itself; it scrolls and can be selected.
 */
@Composable
fun TextPreviewView(url: MutableState<String>) {
    val dimens = appDimens()
    // Padding comes after verticalScroll, so it lies inside the scrolled content and moves with
    // the text; it is twice the medium spacing.
    SelectionContainer {
        Text(
            text = url.value,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(dimens.spacing.medium * 2),
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.body1
        )
    }
}
