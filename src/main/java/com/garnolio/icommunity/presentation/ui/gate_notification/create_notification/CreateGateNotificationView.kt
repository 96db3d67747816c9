/*
 * Draws a Compose form for a gate notification: a unit dropdown, a date field that opens a picker,
 * a provider field, a free-text details field and a submit button. Every value and error pair is
 * hoisted MutableState owned by the caller; the view writes values and clears errors on input,
 * while setting errors is left to the validate callbacks. The date picker opens only after the
 * unit check passes, so a unit must be chosen first. The second overload forwards to the first,
 * feeding title into the date field, message into the details field and messageError into the date
 * error, and copying unitNames into an ArrayList unless it already is one.
 */
package com.garnolio.icommunity.presentation.ui.gate_notification.create_notification

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.fragment.app.FragmentActivity
import com.garnolio.icommunity.manager.local.ApplicationID
import com.garnolio.icommunity.manager.local.FlavorParams
import com.garnolio.icommunity.presentation.components.button.SolidActionOutlinedButton
import com.garnolio.icommunity.presentation.components.dropdown.UnitDropdownMenu
import com.garnolio.icommunity.presentation.components.text.ErrorValidationText
import com.garnolio.icommunity.presentation.components.textfield.SolidOutlinedTextField
import com.garnolio.icommunity.presentation.dialog.DatePicker
import com.garnolio.mabanyEdris.R
import dimens.appDimens
import colors.AppColors.background as BackgroundColor
import colors.AppColors.textPrimary as PrimaryFontColor
import colors.AppColors.hintText as SecondaryColor
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.Pair

/**
 * Takes each error as a Pair whose first flags the error, which drives isError on its field and
 * the ErrorValidationText below it, and whose second is reset to an empty string when the error is
 * cleared. Index 0 of unitsStringsList must be the placeholder entry, since tapping it never
 * changes the chosen unit.
 */
@SuppressLint("NotConstructor")
@Composable
fun CreateGateNotificationView(
    activity: FragmentActivity,
    unitValueState: MutableState<String>, unitSelectedIndex: MutableState<Int>,
    unitsStringsList: ArrayList<String>,
    requestDateTextState: MutableState<String>,
    nameTextState: MutableState<String>,
    extraDetailsTextState: MutableState<String>,
    unitTextStateError: MutableState<Pair<Boolean, String>>,
    requestDateTextStateError: MutableState<Pair<Boolean, String>>,
    nameTextStateError: MutableState<Pair<Boolean, String>>,
    onValidateUnit: () -> Unit,
    onValidateName: () -> Unit,
    onProceedClick: () -> Unit
) {

    // The focus manager and keyboard controller come from the composition; the provider Done
    // action and the button clear focus with force set to false, and the button reaches the
    // controller through a safe call because it may be null.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Spacing and screen height from appDimens size every padding and the height of the details
    // field.
    val dimensions = appDimens()

    // Lower bound for the picker, one day before now. These Calendars are not remembered, so each
    // recomposition rebuilds both bounds from the current time.
    val endDateTimeValidator: Calendar = Calendar.getInstance()
    endDateTimeValidator.add(Calendar.DAY_OF_YEAR, -1)

    // Despite its name, currentDate is one day after now. It caps the picker only when
    // FlavorParams.APP_ID matches one application ID, so under that flavor the selectable range
    // runs from one day back to one day ahead, while every other flavor passes a null maxDate and
    // gets no upper limit.
    val currentDateTimeValidator: Calendar = Calendar.getInstance()
    currentDateTimeValidator.add(Calendar.DATE, 1)
    val currentDate: Date = currentDateTimeValidator.time

    // The LazyColumn takes weight 1f, so it fills whatever height remains after the button column,
    // keeping the button pinned at the bottom while the form scrolls above it.
    Column(
        Modifier
            .fillMaxSize()
            .padding(start = dimensions.spacing.medium, end = dimensions.spacing.medium),
        verticalArrangement = Arrangement.Top
    ) {

        // Gate Notifications Create
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
        ) {

            // Notify Gate
            item {
                // The whole form is a single lazy item, so it is composed and scrolled as one
                // block rather than field by field.
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Spacer(modifier = Modifier.padding(dimensions.spacing.medium))

                    // Units Dropdown Menu
                    UnitDropdownMenu(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = dimensions.spacing.medium, end = dimensions.spacing.medium),
                        unitList = unitsStringsList,
                        unitSelectedIndexState = unitSelectedIndex.value,
                        isError = unitTextStateError.value.first,
                        onClickUnitItem = { position: Int, _: String ->
                            // Index 0 is the placeholder entry, so it never becomes the selected unit
                            if (position != 0) {
                                // The index is written before the lookup below, so unitValueState
                                // receives the list entry at the tapped position; for example,
                                // tapping position 2 stores 2 and the third name. onValidateUnit
                                // then runs on every tap, the placeholder included, so choosing
                                // index 0 can still surface an error.
                                unitSelectedIndex.value = position

                                val unit: String = unitsStringsList[unitSelectedIndex.value]
                                unitValueState.value = unit
                            }
                            onValidateUnit()
                        }
                    )
                    // Shows the unit error state beneath the dropdown.
                    ErrorValidationText(validationState = unitTextStateError)

                    // The date is picked through the click handler on the next field rather than
                    // typed: the field is passed enabled = false, and the click opens DatePicker
                    // over the given activity within the bounds computed above.
                    Spacer(modifier = Modifier.padding(dimensions.spacing.medium))

                    //Select Date
                    SolidOutlinedTextField(
                        value = requestDateTextState.value,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = dimensions.spacing.medium, end = dimensions.spacing.medium)
                            .clickable(
                                onClick = {
                                    onValidateUnit()
                                    // The date can only be picked once a valid unit is selected
                                    if (!unitTextStateError.value.first) {
                                        // The picker opens over the given activity.
                                        DatePicker(
                                            activity = activity,
                                            onDateSelected = { selectedDate ->
                                                requestDateTextState.value = selectedDate
                                                if (selectedDate.isNotEmpty()) {
                                                    // An empty result from the picker still overwrites
                                                    // the text but leaves any earlier date error in
                                                    // place; only a non-empty date clears it.
                                                    requestDateTextStateError.value =
                                                        Pair(false, "")
                                                }
                                            },
                                            minDate = endDateTimeValidator.time,
                                            maxDate = if (FlavorParams.APP_ID == ApplicationID.Emaar.appID) currentDate else null
                                        )
                                    } else {
                                        // While the unit has an error the picker stays closed and
                                        // onValidateUnit runs once more, so a tap on the date
                                        // field only refreshes the unit check.
                                        onValidateUnit()
                                    }
                                }),
                        singleLine = true,
                        onValueChange = {
                            requestDateTextState.value = it
                            if (it.isNotEmpty()) {
                                // Same clearing rule as the picker callback: a non-empty value
                                // resets the date error, and an empty one never sets it.
                                requestDateTextStateError.value = Pair(false, "")
                            }
                        },
                        enabled = false,
                        placeholder = stringResource(id = R.string.gate_notifications_create_select_date),
                        label = stringResource(id = R.string.gate_notifications_create_select_date),
                        isError = requestDateTextStateError.value.first,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = PrimaryFontColor,
                            unfocusedTextColor = PrimaryFontColor,
                            disabledTextColor = PrimaryFontColor,
                            focusedContainerColor = BackgroundColor,
                            unfocusedContainerColor = BackgroundColor,
                            disabledContainerColor = BackgroundColor,
                            errorContainerColor = BackgroundColor,
                            cursorColor = BackgroundColor,
                            errorCursorColor = BackgroundColor,
                            focusedBorderColor = BackgroundColor,
                            unfocusedBorderColor = PrimaryFontColor,
                            disabledBorderColor = PrimaryFontColor,
                            errorBorderColor = SecondaryColor,
                            focusedLeadingIconColor = PrimaryFontColor,
                            unfocusedLeadingIconColor = PrimaryFontColor,
                            disabledLeadingIconColor = SecondaryColor,
                            errorLeadingIconColor = SecondaryColor,
                            focusedTrailingIconColor = SecondaryColor,
                            unfocusedTrailingIconColor = SecondaryColor,
                            disabledTrailingIconColor = SecondaryColor,
                            errorTrailingIconColor = SecondaryColor,
                            focusedLabelColor = SecondaryColor
                        )
                    )
                    // Date error text; nothing in this view marks the date as missing, so raising
                    // that error is left to the caller.
                    ErrorValidationText(validationState = requestDateTextStateError)


                    Spacer(modifier = Modifier.padding(dimensions.spacing.medium))

                    // Provider
                    SolidOutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = dimensions.spacing.medium, end = dimensions.spacing.medium),
                        singleLine = true,
                        value = nameTextState.value,
                        onValueChange = {
                            nameTextState.value = it
                            if (it.isNotEmpty()) {
                                // Typing clears the provider error once text is present, while
                                // emptying the field does not raise one; raising it is left to
                                // onValidateName on Done or to the caller.
                                nameTextStateError.value = Pair(false, "")
                            }
                        },
                        placeholder = stringResource(id = R.string.gate_notifications_create_provider),
                        label = stringResource(id = R.string.gate_notifications_create_provider),
                        isError = nameTextStateError.value.first,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {

                            onValidateName()

                            focusManager.clearFocus(false)
                        })
                    )
                    // Provider error text, driven by the same Pair rule as the other fields.
                    ErrorValidationText(validationState = nameTextStateError)

                    // The details field below has no error state and no validation, is one sixth
                    // of the screen height tall, and its Done action only hides the keyboard.
                    Spacer(modifier = Modifier.padding(dimensions.spacing.medium))

                    // Extra details
                    SolidOutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensions.screenHeight / 6)
                            .padding(start = dimensions.spacing.medium, end = dimensions.spacing.medium),
                        value = extraDetailsTextState.value,
                        onValueChange = {
                            extraDetailsTextState.value = it
                        },
                        placeholder = stringResource(id = R.string.gate_notifications_create_extra_details),
                        label = stringResource(id = R.string.gate_notifications_create_extra_details),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            keyboardController!!.hide()
                        })
                    )

                }


            }
        }

        // Create Button
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding()
        ) {
            // Fixed spacing above and below the button, which sits outside the scrolling list.
            Spacer(modifier = Modifier.padding(dimensions.spacing.medium))

            // Focus is cleared and the keyboard hidden before onProceedClick, so the handler runs
            // with no field focused. The view runs no checks of its own here, leaving submit-time
            // validation to that callback.
            SolidActionOutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dimensions.spacing.medium, end = dimensions.spacing.medium)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.gate_notifications_create_notify_gate),
                onClick = {
                    focusManager.clearFocus(false)
                    keyboardController?.hide()
                    onProceedClick()
                }
            )

            Spacer(modifier = Modifier.padding(dimensions.spacing.medium))
        }
    }

}

/**
 * The same form, under the names of the view model's states that hold its values.
 */
@Composable
fun CreateGateNotificationView(
    activity: FragmentActivity,
    selectedUnit: MutableState<String>, selectedUnitIndex: MutableState<Int>,
    unitNames: List<String>,
    title: MutableState<String>,
    providerName: MutableState<String>,
    message: MutableState<String>,
    unitError: MutableState<Pair<Boolean, String>>,
    messageError: MutableState<Pair<Boolean, String>>,
    providerError: MutableState<Pair<Boolean, String>>,
    validateUnit: () -> Unit,
    validateProvider: () -> Unit,
    onBtnPressed: () -> Unit
) = CreateGateNotificationView(
    activity = activity,
    unitValueState = selectedUnit, unitSelectedIndex = selectedUnitIndex,
    unitsStringsList = unitNames as? ArrayList<String> ?: ArrayList(unitNames),
    requestDateTextState = title,
    nameTextState = providerName,
    extraDetailsTextState = message,
    unitTextStateError = unitError,
    requestDateTextStateError = messageError,
    nameTextStateError = providerError,
    onValidateUnit = validateUnit,
    onValidateName = validateProvider,
    onProceedClick = onBtnPressed
)
