package com.garnolio.icommunity.presentation.ui.complaints.add_complaint_location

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
 * Shared content for the set-location button. As one top-level value, every button that uses it
 * gets the same lambda instance.
 */
internal val buttonTextLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.services_delivery_details_set_location_button_text),
        modifier = Modifier.padding(8.dp),
        color = AppColors.buttonText,
        style = MaterialTheme.typography.button
    )
}
