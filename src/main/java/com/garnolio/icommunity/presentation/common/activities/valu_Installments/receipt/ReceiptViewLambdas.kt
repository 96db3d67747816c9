/*
 * Holds a reusable composable row-content lambda that shows the localized close label in the
 * theme's button typography and the app's button text color.
 */
package com.garnolio.icommunity.presentation.common.activities.valu_Installments.receipt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnolio.mabanyEdris.R
import colors.AppColors

/**
 * The RowScope receiver matches the content slot type of Material buttons, and the 8 dp padding
 * spaces the label from the button edges.
 */
val closeButtonLambda:@Composable RowScope.() -> Unit = {Text(
    text = stringResource(R.string.close),
    modifier = Modifier.padding(8.dp),
    color = AppColors.buttonText,
    style = MaterialTheme.typography.button,
    )}
