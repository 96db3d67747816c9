/*
 * Renders the body of a delivery-details request form: unit and service summaries, contact fields,
 * pickers that depend on the service type, a free-text details box, an image strip, a voice note
 * recorder and, for one service type, a terms card. Every value shown lives in MutableState
 * objects owned by the caller. Text fields write straight into those states and clear the matching
 * error, while clicks, option choices and recording actions go to callbacks. Error states hold a
 * Pair whose first element flags the error, and null means no error. The service's lowercased type
 * decides which middle section appears.
 */
package com.garnolio.icommunity.presentation.ui.requests_and_permissions.delivery_details

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import com.garnolio.icommunity.domain.service.ServicesItem
import com.garnolio.icommunity.domain.service.Unit as ServiceUnit
import com.garnolio.icommunity.presentation.components.DropDownList
import com.garnolio.icommunity.presentation.components.card.RoundedDashedContainer
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.icommunity.presentation.components.text.ErrorValidationText
import com.garnolio.icommunity.presentation.components.text.Footnotes
import com.garnolio.icommunity.presentation.components.textfield.SolidOutlinedTextField
import com.garnolio.icommunity.utils.Language
import com.garnolio.icommunity.utils.RequestsAndPermissionsTypes
import com.garnolio.mabanyEdris.R
import dimens.AppDimens
import java.util.Locale

/**
 * Declared on LazyItemScope, so it can only be called inside an item of a lazy list. Nullable
 * states let the caller leave out a field: phone, email and extra details are drawn only when
 * their state is non-null. The dropdown states and service, however, are unwrapped with !! further
 * down, so they must be non-null whenever the code reaches them.
 */
@Composable
internal fun LazyItemScope.DeliveryDetailsItemContent(
    dimens: AppDimens,
    phoneState: MutableState<String>?,
    phoneErrorState: MutableState<Pair<Boolean, String>?>?,
    emailState: MutableState<String>?,
    emailErrorState: MutableState<Pair<Boolean, String>?>?,
    service: ServicesItem?,
    extraDetailsState: MutableState<String>?,
    extraDetailsErrorState: MutableState<Pair<Boolean, String>?>?,
    imagesErrorState: MutableState<Pair<Boolean, String>?>?,
    unitState: MutableState<ServiceUnit>,
    languageState: MutableState<Language>,
    serviceState: MutableState<ServicesItem>,
    onUnitClick: () -> Unit,
    onPhoneNext: () -> Unit,
    focusManager: FocusManager,
    onEmailNext: () -> Unit,
    primaryExpandedState: MutableState<Boolean>?,
    primarySelectedIndexState: MutableState<Int>?,
    primaryOptionsState: MutableState<List<String>>?,
    primaryValuesState: MutableState<List<String>>,
    onPrimaryOptionSelected: (Int) -> Unit,
    primaryOptionErrorState: MutableState<Pair<Boolean, String>?>?,
    onPrimaryDropDownClick: () -> Unit,
    primaryTextState: MutableState<String>,
    secondaryExpandedState: MutableState<Boolean>?,
    secondarySelectedIndexState: MutableState<Int>?,
    secondaryOptionsState: MutableState<List<String>>?,
    onSecondaryOptionSelected: (Int) -> Unit,
    secondaryOptionErrorState: MutableState<Pair<Boolean, String>?>?,
    onSecondaryDropDownClick: () -> Unit,
    secondaryTextState: MutableState<String>,
    onFirstPickerClick: () -> Unit,
    firstPickerErrorState: MutableState<Pair<Boolean, String>?>?,
    firstPickerTextState: MutableState<String>,
    onSecondPickerClick: () -> Unit,
    secondPickerErrorState: MutableState<Pair<Boolean, String>?>?,
    secondPickerTextState: MutableState<String>,
    focusRequester: FocusRequester,
    isExtraDetailsMandatory: Boolean,
    imagesState: MutableState<ArrayList<Bitmap>>,
    canAddImageState: MutableState<Boolean>,
    showImagePickerState: MutableState<Boolean>,
    onRemoveImage: (Int) -> Unit,
    onRecordClick: () -> Unit,
    isRecordingState: MutableState<Boolean>,
    isPlayingState: MutableState<Boolean>,
    hasRecordingState: MutableState<Boolean>,
    recordingProgressState: MutableState<Float>,
    recordingTimeState: MutableState<String>,
    recordingErrorState: MutableState<Boolean>,
    isRecordingSavedState: MutableState<Boolean>,
    onDeleteRecordingClick: () -> Unit,
    securityTermsAcceptedState: MutableState<Boolean>
) {
    // Only the start and end edges get padding here; vertical gaps come from the Spacers between
    // sections.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = dimens.spacing.medium, end = dimens.spacing.medium)
    ) {
        // A zero-size Spacer padded on every side takes twice the padding in each direction, so a
        // medium of 8dp gives a 16dp gap.
        Spacer(modifier = Modifier.padding(dimens.spacing.medium))
        // The unit summary reads unitState directly, so it redraws whenever the caller swaps the
        // selected unit.
        RoundedDashedContainer(Modifier.fillMaxWidth()) {
            DeliveryUnitDetails(unitState, dimens)
        }
        Spacer(modifier = Modifier.padding(dimens.spacing.medium))
        // The service summary gets the nullable service and the serviceState together with
        // onUnitClick; the callback is passed through and is not used in this function.
        SolidCard(Modifier.fillMaxWidth()) {
            DeliveryServiceDetails(dimens, languageState, service, serviceState, onUnitClick)
        }
        Spacer(modifier = Modifier.padding(dimens.spacing.medium))

        // The value is read once into a local so the null check and the text passed to the field
        // use the same snapshot.
        val phone = phoneState?.value
        if (phone != null) {
            SolidOutlinedTextField(
                phone,
                { text ->
                    phoneState?.value = text
                    // Any edit clears the phone error at once, so the red state goes away as soon
                    // as the user starts correcting it and comes back only when the caller
                    // validates again.
                    phoneErrorState?.value = null
                },
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 0.dp),
                label = stringResource(R.string.services_delivery_details_phone),
                placeholder = stringResource(R.string.services_delivery_details_phone),
                isError = phoneErrorState?.value?.first == true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Down)
                        onPhoneNext()
                    }
                ),
                singleLine = true
            )
        }
        // The error text is placed whenever the state object exists, even when it holds null; what
        // it shows for a null value is up to ErrorValidationText.
        if (phoneErrorState != null) {
            ErrorValidationText(phoneErrorState)
        }
        Spacer(modifier = Modifier.padding(dimens.spacing.medium))

        // Same pattern as the phone field: the email field appears only when the caller supplies a
        // state, and editing clears its error.
        val email = emailState?.value
        if (email != null) {
            SolidOutlinedTextField(
                email,
                { text ->
                    emailState?.value = text
                    // Resetting to null rather than to a false Pair keeps "no error" in a single
                    // form for the isError check below.
                    emailErrorState?.value = null
                },
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 0.dp),
                label = stringResource(R.string.services_delivery_details_email),
                placeholder = stringResource(R.string.services_delivery_details_email),
                isError = emailErrorState?.value?.first == true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Down)
                        onEmailNext()
                    }
                ),
                singleLine = true
            )
        }
        if (emailErrorState != null) {
            ErrorValidationText(emailErrorState)
        }
        Spacer(modifier = Modifier.padding(dimens.spacing.medium))

        // The !! requires a non-null service with a non-null type; the lowercased type drives both
        // the schedule/security branch here and the terms card at the end.
        val serviceType = service?.type!!.lowercase(Locale.ROOT)
        // Both sides are lowercased, so a type such as "Schedule" or "SCHEDULE" also selects the
        // two dropdowns.
        if (serviceType == "schedule".lowercase(Locale.ROOT)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.weight(1f, fill = true)) {
                    // The expanded flag, selected index and option list are unwrapped with !!, so
                    // for schedule services all three primary states must be supplied. Expanding
                    // writes the flag back, and dismissing collapses it; choosing an option only
                    // calls onPrimaryOptionSelected, so any closing or text change on selection is
                    // up to the caller.
                    DropDownList(
                        primaryExpandedState?.value!!,
                        primarySelectedIndexState?.value!!,
                        primaryOptionsState?.value!!,
                        { expanded -> primaryExpandedState?.value = expanded },
                        { index -> onPrimaryOptionSelected(index) },
                        { primaryExpandedState?.value = false }
                    ) {
                        // The anchor is the dropdown's trailing content lambda; it receives the
                        // text state and the click callback.
                        DropDownAnchor(primaryTextState, dimens, onPrimaryDropDownClick)
                    }
                    if (primaryOptionErrorState != null) {
                        ErrorValidationText(primaryOptionErrorState)
                    }
                }
                // Inside a Row this spacer is as wide as twice its padding, which is medium/2 on
                // each side, so the gap equals one medium; for example, a medium of 16dp gives
                // 16dp.
                Spacer(modifier = Modifier.padding(dimens.padding.medium / 2))
                // With weight 1f on both columns, the two dropdowns split the width left after the
                // spacer equally.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    DropDownList(
                        secondaryExpandedState?.value!!,
                        secondarySelectedIndexState?.value!!,
                        secondaryOptionsState?.value!!,
                        { expanded -> secondaryExpandedState?.value = expanded },
                        { index -> onSecondaryOptionSelected(index) },
                        { secondaryExpandedState?.value = false }
                    ) {
                        DropDownAnchor(secondaryTextState, dimens, onSecondaryDropDownClick)
                    }
                    if (secondaryOptionErrorState != null) {
                        ErrorValidationText(secondaryOptionErrorState)
                    }
                }
            }
        } else if (serviceType == "security") {
            // Any type other than the schedule and security values skips this middle section
            // entirely.
            Row(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.weight(1f, fill = true)) {
                    // The first date button forwards its click; the picker itself and the text it
                    // writes into firstPickerTextState are handled by the caller.
                    Button(
                        onClick = { onFirstPickerClick() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 0.dp)
                            .align(Alignment.CenterHorizontally),
                        shape = RoundedCornerShape(dimens.spacing.medium * 2f),
                        border = BorderStroke(0.dp, AppColors.buttonBorder),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = AppColors.buttonBackground,
                            contentColor = AppColors.buttonText
                        )
                    ) {
                        // The button label is read from the state, so it changes once the caller
                        // stores a picked date.
                        DatePickerButtonContent(firstPickerTextState, dimens)
                    }
                    if (firstPickerErrorState != null) {
                        ErrorValidationText(firstPickerErrorState)
                    }
                }
                // Same half-medium padding as in the schedule row, so the gap between the two
                // buttons is one medium wide.
                Spacer(modifier = Modifier.padding(dimens.padding.medium / 2f))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // Resolved but not displayed.
                    stringResource(R.string.request_delivery_details_start_date)
                    // The second button uses the secondary colour set, so the two pickers look
                    // different while sharing the same width split.
                    Button(
                        onClick = { onSecondPickerClick() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally),
                        shape = RoundedCornerShape(dimens.padding.medium * 2f),
                        border = BorderStroke(0.dp, AppColors.secondaryButtonBorder),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = AppColors.secondaryButtonBackground,
                            contentColor = AppColors.textPrimary
                        )
                    ) {
                        DatePickerButtonContent(secondPickerTextState, dimens)
                    }
                    if (secondPickerErrorState != null) {
                        ErrorValidationText(secondPickerErrorState)
                    }
                }
            }
        }
        Spacer(modifier = Modifier.padding(dimens.spacing.medium))

        // The details field has the requester attached, so the caller can move focus here, for
        // example after the email field's Next action.
        val extraDetails = extraDetailsState?.value
        if (extraDetails != null) {
            SolidOutlinedTextField(
                extraDetails,
                { text ->
                    extraDetailsState?.value = text
                    // The error is cleared on edit only when details are mandatory; when they are
                    // optional, any existing error value stays until the caller changes it.
                    if (isExtraDetailsMandatory) {
                        extraDetailsErrorState?.value = null
                    }
                },
                Modifier
                    .fillMaxWidth()
                    .height(dimens.screenHeight / 5)
                    .focusRequester(focusRequester),
                label = stringResource(R.string.services_delivery_details_extra_details_label),
                placeholder = stringResource(R.string.services_delivery_details_extra_details),
                isError = extraDetailsErrorState?.value?.first == true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() }
                ),
                singleLine = false
            )
        }
        // Like the contact fields, the details error is placed whenever its state object is
        // passed, whatever its current value.
        if (extraDetailsErrorState != null) {
            ErrorValidationText(extraDetailsErrorState)
        }
        Spacer(modifier = Modifier.padding(dimens.spacing.medium))

        // The heading keeps its natural width, and the weighted indicator text fills the rest of
        // the row.
        Row(modifier = Modifier.fillMaxSize()) {
            Body2(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 0.dp, vertical = 0.dp),
                text = stringResource(R.string.services_delivery_details_image),
                color = AppColors.labelText,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            Body3(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 0.dp, vertical = 0.dp)
                    .weight(1f, fill = true),
                text = stringResource(R.string.request_delivery_details_maximum_indicator),
                color = AppColors.labelText,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }

        Spacer(modifier = Modifier.padding(dimens.spacing.medium))
        // Images are laid out horizontally with small gaps, and the list scrolls sideways when
        // they overflow.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacing.small)
        ) {
            // The image items get the add flag, the picker flag and the error state, so adding,
            // removing and showing the picker all run through state and onRemoveImage, not through
            // this function.
            deliveryImages(
                imagesState,
                dimens,
                canAddImageState,
                imagesErrorState,
                showImagePickerState,
                onRemoveImage
            )
        }
        // The image error below the strip appears only when imageMandatory is exactly true; a null
        // or false flag hides it. From here on, service is non-null, so later lines read it
        // without safe calls.
        if (service!!.imageMandatory == true && imagesErrorState != null) {
            ErrorValidationText(imagesErrorState)
        }

        Spacer(modifier = Modifier.padding(dimens.spacing.medium))
        Body2(
            modifier = Modifier,
            text = stringResource(R.string.services_delivery_details_recording),
            color = AppColors.labelText,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.padding(dimens.spacing.medium))
        // The recorder gets every recording flag and the time and progress values, and only two
        // callbacks: one for record and one for delete. Starting, stopping and saving are
        // therefore driven by the caller, which updates these states.
        SolidCard(Modifier.fillMaxWidth()) {
            VoiceNoteRecorder(
                dimens,
                onRecordClick,
                isRecordingState,
                isPlayingState,
                hasRecordingState,
                recordingProgressState,
                recordingTimeState,
                recordingErrorState,
                isRecordingSavedState,
                onDeleteRecordingClick
            )
        }
        // Twice medium as padding makes this gap four times medium tall, which sets the limit
        // footnote further apart than the other sections.
        Spacer(modifier = Modifier.padding(dimens.spacing.medium * 2f))
        Footnotes(
            Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            stringResource(R.string.services_delivery_details_voice_note_limit),
            AppColors.footnoteText,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.padding(dimens.padding.medium * 2f))

        // service is read without ?. because the !! above has already smart-cast it to non-null.
        val currentType = service.type.lowercase(Locale.ROOT)
        // This check compares against the enum's type lowercased, whereas the picker branch
        // compares against a literal, so each section decides for itself whether the service
        // counts as security.
        val securityType = RequestsAndPermissionsTypes.SECURITY.type.lowercase(Locale.ROOT)
        // The terms card is added only for a matching type, together with its own bottom spacer,
        // so other types end right after the footnote gap.
        if (currentType == securityType) {
            SolidCard(
                Modifier
                    .padding(start = dimens.padding.medium, end = dimens.padding.medium)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // The note content gets the accepted-terms state, so toggling acceptance writes
                // straight back to the caller's state.
                SecurityNoteContent(securityTermsAcceptedState, service)
            }
            Spacer(modifier = Modifier.padding(dimens.padding.medium))
        }
    }
}
