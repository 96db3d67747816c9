/*
 * Small Compose pieces of the delivery details form: the unit, the service and vendor, dropdown
 * and date anchors, the image list, the voice note and the security terms. Each piece draws from
 * MutableState values the caller owns and reports taps through lambdas. Only the image add button
 * and the security check box write state themselves. deliveryImages is a LazyListScope extension,
 * so it adds items to the caller's lazy list instead of composing on its own.
 */
package com.garnolio.icommunity.presentation.ui.requests_and_permissions.delivery_details

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Checkbox
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import colors.AppColors
import com.garnolio.icommunity.domain.service.ServicesItem
import com.garnolio.icommunity.domain.service.Unit as ServiceUnit
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.icommunity.utils.Language
import com.garnolio.mabanyEdris.R
import dimens.AppDimens

/** The unit the request is for. */
@Composable
internal fun DeliveryUnitDetails(unitState: MutableState<ServiceUnit>, dimens: AppDimens) {
    Row(modifier = Modifier.fillMaxWidth().padding(dimens.padding.medium)) {
        // The trailing space keeps the label apart from the unit number, and a null unit number
        // shows as nothing after it.
        Body3(text = stringResource(R.string.services_unit) + " ", color = AppColors.textSecondary)
        Body3(text = unitState.value.unitNo.orEmpty(), fontWeight = FontWeight.Medium)
    }
}

/**
 * The service and its vendor, in the chosen language (Arabic falls back to English). Tapping the
 * card calls [onClick].
 */
@Composable
internal fun DeliveryServiceDetails(
    dimens: AppDimens,
    languageState: MutableState<Language>,
    service: ServicesItem?,
    vendorState: MutableState<ServicesItem>,
    onClick: () -> Unit
) {
    // Only Arabic switches to the Arabic titles; every other language uses title.
    val arabic = languageState.value == Language.ARABIC
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(dimens.padding.medium)
    ) {
        // In Arabic a null titleAr falls back to title, so titleAr null with title "Cleaning"
        // shows "Cleaning". A null service or null title gives empty text.
        Body2(
            text = (if (arabic) service?.titleAr ?: service?.title else service?.title).orEmpty(),
            fontWeight = FontWeight.Medium
        )
        // The vendor line uses the same fallback on vendorState, whose value cannot be null.
        Body3(
            text = (if (arabic) vendorState.value.titleAr ?: vendorState.value.title else vendorState.value.title).orEmpty(),
            color = AppColors.textSecondary
        )
    }
}

/** The field a dropdown opens from: it shows [textState] and reports taps. */
@Composable
internal fun DropDownAnchor(textState: MutableState<String>, dimens: AppDimens, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(dimens.padding.medium)
    ) {
        // textState.value is read during composition, so a new value written by the dropdown
        // redraws the anchor.
        Body2(text = textState.value)
    }
}

/** The label of a date-picker button, in the button's content colour. */
@Composable
internal fun DatePickerButtonContent(textState: MutableState<String>, dimens: AppDimens) {
    // LocalContentColor takes the content colour of the enclosing button, so the label follows
    // whatever colour that button provides.
    Body3(
        modifier = Modifier.padding(dimens.spacing.small),
        text = textState.value,
        color = LocalContentColor.current
    )
}

/**
 * The chosen images, each removable by its index, then an add item while more may be added; the
 * add item asks for the image picker through [showImagePickerState].
 */
internal fun LazyListScope.deliveryImages(
    imagesState: MutableState<ArrayList<Bitmap>>,
    dimens: AppDimens,
    canAddImageState: MutableState<Boolean>,
    imagesErrorState: MutableState<Pair<Boolean, String>?>?,
    showImagePickerState: MutableState<Boolean>,
    onRemoveImage: (Int) -> Unit
) {
    // itemsIndexed passes each image's position, and onRemoveImage gets that position, so the
    // caller must remove by index from this same list.
    itemsIndexed(imagesState.value) { index, bitmap ->
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Each thumbnail is a square one fifth of the screen width, cropped to fill it.
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.size(dimens.screenWidth / 5),
                contentScale = ContentScale.Crop
            )
            TextButton(onClick = { onRemoveImage(index) }) {
                Body3(text = stringResource(R.string.services_delivery_details_remove_image))
            }
        }
    }
    // The caller decides through canAddImageState when the add item appears; this code never
    // counts the images itself.
    if (canAddImageState.value) {
        item {
            // The old image error is cleared, when an error state was given, before the picker is
            // requested, so the message is gone when the picker opens.
            TextButton(onClick = {
                imagesErrorState?.value = null
                showImagePickerState.value = true
            }) {
                Body3(text = stringResource(R.string.services_delivery_details_add_image), color = AppColors.link)
            }
        }
    }
}

/**
 * The voice note: a record button (stop while recording), the time and progress of the note, its
 * error, and a delete button once a note is saved.
 */
@Composable
internal fun VoiceNoteRecorder(
    dimens: AppDimens,
    onRecordClick: () -> Unit,
    isRecordingState: MutableState<Boolean>,
    isPlayingState: MutableState<Boolean>,
    hasRecordingState: MutableState<Boolean>,
    progressState: MutableState<Float>,
    timeState: MutableState<String>,
    errorState: MutableState<Boolean>,
    isSavedState: MutableState<Boolean>,
    onDeleteClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(dimens.padding.medium)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onRecordClick() }) {
                // The label becomes stop while recording, but one onRecordClick handles both taps,
                // so the caller decides which action to take.
                Body2(
                    text = stringResource(
                        if (isRecordingState.value) R.string.services_delivery_details_stop_recording
                        else R.string.services_delivery_details_record
                    ),
                    color = AppColors.link
                )
            }
            Body3(text = timeState.value, color = AppColors.textSecondary)
        }
        // The bar shows once a note exists or while one plays. progressState should stay within 0
        // to 1, the range LinearProgressIndicator takes.
        if (hasRecordingState.value || isPlayingState.value) {
            LinearProgressIndicator(progress = progressState.value, modifier = Modifier.fillMaxWidth())
        }
        // errorState only toggles a fixed message; the caller sets it and clears it.
        if (errorState.value) {
            Body3(text = stringResource(R.string.services_delivery_details_voice_note_limit), color = AppColors.errorColor)
        }
        // Delete appears only for a saved note, whatever hasRecordingState holds.
        if (isSavedState.value) {
            TextButton(onClick = { onDeleteClick() }) {
                Body3(text = stringResource(R.string.services_delivery_details_delete_recording), color = AppColors.errorColor)
            }
        }
    }
}

/** The terms of a security permission, accepted with a check box bound to [acceptedState]. */
@Composable
internal fun SecurityNoteContent(acceptedState: MutableState<Boolean>, service: ServicesItem) {
    // Unlike the other parts, this row uses a fixed 8 dp padding instead of AppDimens.
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The check box writes straight into acceptedState, so the caller reads acceptance from
        // that state.
        Checkbox(checked = acceptedState.value, onCheckedChange = { acceptedState.value = it })
        // The service title goes into the note string; a null title leaves that place empty.
        Body3(text = stringResource(R.string.services_delivery_details_security_note, service.title.orEmpty()))
    }
}
