/*
 * Shows a screen for entering a unit number, with a scrolling area for the hint, the text field
 * and its error text above a fixed footer that holds a second hint and a submit button. The
 * composable keeps no state of its own. The caller owns the text and error MutableStates, and the
 * composable writes to them directly when the user types. Pressing Done on the keyboard runs
 * onValidateUnitNumber and then proceedClick, while the button calls only proceedClick.
 */
package com.garnolio.icommunity.presentation.ui.manage_properties.add_unit

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import colors.AppColors
import com.garnolio.icommunity.presentation.components.button.SolidActionOutlinedButton
import com.garnolio.icommunity.presentation.components.text.Body1
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.icommunity.presentation.components.text.ErrorValidationText
import com.garnolio.icommunity.presentation.components.textfield.SolidOutlinedTextField
import com.garnolio.mabanyEdris.R
import dimens.appDimens

/**
 * unitNumberErrorVisibility holds a flag in first and a message in second. The field's isError
 * reads only first, and ErrorValidationText receives the whole state.
 */
@SuppressLint("NotConstructor")
@Composable
fun AddUnitViewItem(
    unitValueState: MutableState<String>,
    unitNumberErrorVisibility: MutableState<Pair<Boolean, String>>,
    onValidateUnitNumber: () -> Unit,
    proceedClick: () -> Unit,
) {
    // Both values come from composition locals. The keyboard controller can be null, which is why
    // it is called with ?. below.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val dimensions = appDimens()
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(start = dimensions.spacing.medium, end = dimensions.spacing.medium)) {

        // weight(1f, true) gives the list all the height left after the footer column is measured.
        // The footer stays pinned to the bottom while only the field area scrolls.
        LazyColumn(modifier = Modifier.fillMaxSize().weight(1f, true)) {

            item {
                Column(modifier = Modifier.fillMaxWidth()) {

                    Spacer(modifier = Modifier.padding(dimensions.spacing.medium))

                    Body1(modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = stringResource(R.string.add_unit_hint),
                        color = AppColors.hintText,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start)

                    Spacer(modifier = Modifier.padding(dimensions.spacing.medium / 2))

                    // On Done, validation runs before focus is cleared and before proceedClick.
                    // proceedClick is still called whatever the validation set, so the caller must
                    // check the error state before acting.
                    SolidOutlinedTextField(
                        unitValueState.value,
                        {
                            // Typing clears any previous validation error
                            unitNumberErrorVisibility.value = Pair(false, "")
                            unitValueState.value = it
                        },
                        Modifier.fillMaxWidth(),
                        placeholder = stringResource(R.string.add_unit_number_hint),
                        label = stringResource(R.string.add_unit_number_hint),
                        isError = unitNumberErrorVisibility.value.first,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            onValidateUnitNumber()
                            focusManager.clearFocus()
                            keyboardController?.hide()
                            proceedClick()
                        }),
                        singleLine = true
                    )

                    // The MutableState object is passed rather than its value, so the text updates
                    // whenever the field's lambda or onValidateUnitNumber writes a new pair.
                    ErrorValidationText(unitNumberErrorVisibility)
                }
            }
        }

        // The footer sits outside the LazyColumn, so it keeps its place while the list above it
        // scrolls.
        Column(modifier = Modifier.fillMaxWidth().padding()) {

            Spacer(modifier = Modifier.padding(dimensions.spacing.medium))

            Body3(modifier = Modifier
                .padding(start = dimensions.spacing.medium, end = dimensions.spacing.medium)
                .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.register_hint),
                color = AppColors.hintText,
                textAlign = TextAlign.Center)

            Spacer(modifier = Modifier.padding(dimensions.spacing.medium))

            // This path never calls onValidateUnitNumber. Any check of the unit number before
            // submitting must happen inside proceedClick.
            SolidActionOutlinedButton(modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.submit_send),
                onClick = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    proceedClick()
                })

            // The closing spacer keeps the button 2 × medium above the bottom edge.
            Spacer(modifier = Modifier.padding(dimensions.spacing.medium))
        }

    }

}
