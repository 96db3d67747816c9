/*
 * Builds a two-option radio group from localized labels and reports the label that was tapped.
 * Selection depends only on comparing each label with [value], so the component holds no state of
 * its own. The caller must store the returned label and pass it back for the choice to show.
 */
package com.garnolio.icommunity.presentation.components.picker

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import colors.AppColors
import com.garnolio.mabanyEdris.R

/**
 * Male or female, as two radio buttons in a row. [value] is the chosen label (the text of
 * R.string.gender_male or R.string.gender_female, or "" for none); [onValueChange] gets the label
 * picked.
 */
@Composable
fun GenderPicker(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
) {
    // The labels are read at composition, so [value] must hold text in the current language; "" or
    // any other text matches neither option and leaves both unselected.
    val genders = listOf(stringResource(R.string.gender_male), stringResource(R.string.gender_female))
    Row(modifier = modifier.selectableGroup(), verticalAlignment = Alignment.CenterVertically) {
        genders.forEach { gender ->
            val selected = gender == value
            // The whole row, label included, is the click target, and the selectable modifier
            // gives it the radio-button role for accessibility services.
            Row(
                modifier = Modifier
                    .selectable(selected = selected, role = Role.RadioButton, onClick = { onValueChange(gender) })
                    .padding(end = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null so the button itself takes no taps and the row handles each tap
                // once.
                RadioButton(
                    selected = selected,
                    onClick = null,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = AppColors.buttonBackground,
                        unselectedColor = AppColors.hintText,
                    ),
                )
                Text(
                    text = gender,
                    modifier = Modifier.padding(start = 8.dp),
                    color = AppColors.textPrimary,
                    style = MaterialTheme.typography.body1,
                )
            }
        }
    }
}
