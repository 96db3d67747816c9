/*
 * Keeps none of its data: every value the screen shows or edits is a MutableState or
 * SnapshotStateList owned by the caller. The composable writes into those states directly, so the
 * caller sees changes without a callback; onUpdate, onSelectInstallmentSlots and onNext are the
 * only events it raises. Its own state is the keyboard controller and two remembered baselines,
 * installmentFee and cashbackValue, which hold the flip and cashback values last committed when a
 * field lost focus. One LazyColumn holds three parts: a single item with the amount fields, the
 * Update button and the plans heading; a grid of slot buttons; and a last item with Next. If no
 * purchaseFees is passed, a remembered "0" state is used.
 */
package com.garnolio.icommunity.presentation.common.activities.valu_Installments.installment_plans

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garnolio.icommunity.domain.valu_installments.check_bnpl.ValuInstallmentTenureModel
import com.garnolio.icommunity.presentation.components.gridItems
import com.garnolio.mabanyEdris.R
import colors.AppColors.buttonBackground as ButtonBackgroundColor
import colors.AppColors.buttonText as ButtonContentColor
import colors.AppColors.inactiveColor as InactiveColor
import colors.AppColors.textSecondary as LabelColor
import colors.AppColors.readOnlyFieldColor as ReadOnlyFieldColor
import colors.AppColors.buttonBackground as SelectedSlotColor
import colors.AppColors.readOnlyFieldColor as UnselectedSlotColor

/**
 * Screen for choosing an installment plan. Total, financed amount and purchase fees are read-only,
 * while flip and cashback are editable and sent through onUpdate. Plan slots are shown in a grid,
 * and Next is enabled once a slot is picked.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun InstallmentPlansView(
    totalAmount: MutableState<String>,
    financedAmount: MutableState<String>,
    purchaseFees: MutableState<String> = remember { mutableStateOf("0") },
    flipAmount: MutableState<String>,
    cashback: MutableState<String>,
    valuInstallmentSlots: SnapshotStateList<ValuInstallmentTenureModel>,
    isInstallmentSlotsSelected: MutableState<Boolean>,
    isUpdateAvailable: MutableState<Boolean>,
    onSelectInstallmentSlots: (ValuInstallmentTenureModel) -> Unit,
    onNext: () -> Unit,
    onUpdate: (String, String) -> Unit,
) {
    // May be null when no software keyboard controller is available, so every hide call is
    // null-safe.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Last values sent through onUpdate; an unsent edit is reverted to these when the field loses focus.
    val installmentFee = remember { mutableStateOf(flipAmount.value) }

    // Seeded once at first composition. remember has no key, so later outside changes to cashback
    // or flipAmount do not move either baseline.
    val cashbackValue = remember { mutableStateOf(cashback.value) }

    // wrapContentHeight lets the list be shorter than the space offered when its content is short.
    // The 14dp side padding insets every row, the grid cells included.
    LazyColumn(
        modifier = Modifier
            .wrapContentHeight()
            .padding(start = 14.dp, end = 14.dp),
    ) {
        // Everything above the grid is one lazy item, composed or disposed as a whole when it
        // scrolls in or out. installmentFee and cashbackValue are remembered outside the list, so
        // they survive that item leaving the screen and coming back.
        item {
            // A Spacer with only padding is an empty box twice the padding in size, here 20dp each
            // way. The 8dp spacers below give 16dp gaps.
            Spacer(Modifier.padding(10.dp))
            // Every field is labelled the same way: overline type in LabelColor, start-aligned
            // across the row.
            Text(
                text = stringResource(R.string.valu_installments_total_amount),
                modifier = Modifier
                    .padding(start = 0.dp, end = 0.dp, bottom = 6.dp)
                    .wrapContentWidth(Alignment.Start)
                    .fillMaxWidth(),
                color = LabelColor,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.overline,
            )
            // Disabled, so user input never calls onValueChange. The displayed total changes only
            // through the totalAmount state held by the caller.
            OutlinedTextField(
                value = totalAmount.value.toString(),
                onValueChange = { totalAmount.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                enabled = false,
                textStyle = TextStyle(color = MaterialTheme.colors.onSurface),
                placeholder = { Text(text = "0") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onDone = {}),
                singleLine = true,
                shape = RoundedCornerShape(16.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = ReadOnlyFieldColor,
                    cursorColor = Color.Black,
                    disabledBorderColor = ReadOnlyFieldColor,
                ),
            )
            Spacer(Modifier.padding(8.dp))
            Text(
                text = stringResource(R.string.valu_installments_flip),
                modifier = Modifier
                    .padding(start = 0.dp, end = 0.dp, bottom = 6.dp)
                    .wrapContentWidth(Alignment.Start)
                    .fillMaxWidth(),
                color = LabelColor,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.overline,
            )
            // isUpdateAvailable becomes false only when the text is empty. KeyboardType.Number
            // only picks the keyboard, and the text is stored exactly as typed.
            OutlinedTextField(
                value = flipAmount.value,
                onValueChange = {
                    flipAmount.value = it
                    isUpdateAvailable.value = flipAmount.value.isNotEmpty()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .onFocusChanged { focusState ->
                        if (!focusState.isFocused) {
                            // Commit only when the shared update flag is set and the text differs
                            // from the last sent value; anything else, including a field cleared
                            // to "", reverts to that value. Example: the last sent value is "500"
                            // and the user types "750", so leaving the field sends ("750",
                            // cashback) and "750" becomes the new baseline.
                            if (isUpdateAvailable.value && flipAmount.value != installmentFee.value) {
                                // The cashback text sent is whatever that field shows now. Its
                                // baseline cashbackValue is not moved here.
                                onUpdate(flipAmount.value, cashback.value)
                                // With the baseline moved, a second blur without an edit takes the
                                // revert branch, which writes the same value back, so onUpdate is
                                // not called twice.
                                installmentFee.value = flipAmount.value
                            } else {
                                // Restores the last sent value, so no edit stays on screen without
                                // going through onUpdate.
                                flipAmount.value = installmentFee.value
                            }
                        }
                    },
                textStyle = TextStyle(color = MaterialTheme.colors.onSurface),
                placeholder = { Text(text = "0") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                singleLine = true,
                shape = RoundedCornerShape(16.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = Color.White,
                    cursorColor = Color.Black,
                ),
            )
            Spacer(Modifier.padding(8.dp))
            Text(
                text = stringResource(R.string.valu_installments_cashback_amount),
                modifier = Modifier
                    .padding(start = 0.dp, end = 0.dp, bottom = 8.dp)
                    .wrapContentWidth(Alignment.Start)
                    .fillMaxWidth(),
                color = LabelColor,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.overline,
            )
            // Uses the same editing rule as flip, and the flag is shared: any non-empty text, even
            // non-numeric, sets isUpdateAvailable, and clearing this field clears it for both
            // fields. The Done action only hides the keyboard; the field keeps focus, so the
            // commit-or-revert check waits until focus moves elsewhere.
            OutlinedTextField(
                value = cashback.value,
                onValueChange = {
                    cashback.value = it
                    isUpdateAvailable.value = cashback.value.isNotEmpty()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .onFocusChanged { focusState ->
                        if (!focusState.isFocused && !focusState.isFocused) {
                            // The same commit-or-revert rule as the flip field, checked against
                            // cashbackValue. isUpdateAvailable is shared by both fields, so it
                            // reflects whichever field was edited last.
                            if (isUpdateAvailable.value && cashback.value != cashbackValue.value) {
                                // Both values go out together. The flip value is whatever the flip
                                // field shows now, whether or not it was committed.
                                onUpdate(flipAmount.value, cashback.value)
                                // Moves only the cashback baseline. installmentFee keeps its old
                                // value even though the flip text was sent too.
                                cashbackValue.value = cashback.value
                            } else {
                                // Example: the cashback baseline is "50" and the user clears the
                                // field, so isUpdateAvailable becomes false and leaving the field
                                // writes "50" back. That write bypasses onValueChange, so the flag
                                // stays false and Update stays disabled until the next non-empty
                                // edit.
                                cashback.value = cashbackValue.value
                            }
                        }
                    },
                textStyle = TextStyle(color = MaterialTheme.colors.onSurface),
                placeholder = { Text(text = "0") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true,
                shape = RoundedCornerShape(16.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = Color.White,
                    cursorColor = Color.Black,
                ),
            )
            Spacer(Modifier.padding(8.dp))
            Text(
                text = stringResource(R.string.valu_installments_financed_amount),
                modifier = Modifier
                    .padding(start = 0.dp, end = 0.dp, bottom = 6.dp)
                    .wrapContentWidth(Alignment.Start)
                    .fillMaxWidth(),
                color = LabelColor,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.overline,
            )
            // Read-only like the total. The financed amount comes only from the financedAmount
            // state.
            OutlinedTextField(
                value = financedAmount.value,
                onValueChange = { financedAmount.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                enabled = false,
                textStyle = TextStyle(color = MaterialTheme.colors.onSurface),
                placeholder = { Text(text = "0") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                singleLine = true,
                shape = RoundedCornerShape(16.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = ReadOnlyFieldColor,
                    cursorColor = Color.Black,
                    disabledBorderColor = ReadOnlyFieldColor,
                ),
            )
            Spacer(Modifier.padding(8.dp))
            // With the default parameter this field starts at "0". That remembered state lives
            // only in this composition, so the adminFees a slot click writes into it never reach
            // the caller.
            Text(
                text = stringResource(R.string.valu_installments_purchase_fees),
                modifier = Modifier
                    .padding(start = 0.dp, end = 0.dp, bottom = 6.dp)
                    .wrapContentWidth(Alignment.Start)
                    .fillMaxWidth(),
                color = LabelColor,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.overline,
            )
            // Read-only. Its value is replaced by a slot's adminFees when a slot is clicked.
            OutlinedTextField(
                value = purchaseFees.value,
                onValueChange = { purchaseFees.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                enabled = false,
                textStyle = TextStyle(color = MaterialTheme.colors.onSurface),
                placeholder = { Text(text = "0") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                singleLine = true,
                shape = RoundedCornerShape(16.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = ReadOnlyFieldColor,
                    cursorColor = Color.Black,
                    disabledBorderColor = ReadOnlyFieldColor,
                ),
            )
            // Update is enabled exactly while isUpdateAvailable is true, that is, after the latest
            // edit to flip or cashback left that field non-empty. Pressing it does not clear the
            // flag, so pressing twice sends the same pair twice.
            Spacer(Modifier.padding(8.dp))
            // Pressing Update sends the current values but leaves installmentFee and cashbackValue
            // unchanged. A later blur still compares against the values from the last
            // blur-triggered update.
            OutlinedButton(
                onClick = { onUpdate(flipAmount.value, cashback.value) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 2.dp, end = 2.dp),
                enabled = isUpdateAvailable.value,
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ButtonBackgroundColor,
                    contentColor = ButtonContentColor,
                    disabledBackgroundColor = InactiveColor,
                    disabledContentColor = MaterialTheme.colors.onSurface,
                ),
            ) {
                Text(text = stringResource(R.string.update_alert_dialog_update))
            }
            Spacer(Modifier.padding(8.dp))
            // The heading is inside the first item, so it scrolls away with the fields instead of
            // staying above the grid.
            Text(
                text = stringResource(R.string.valu_installments_plans),
                modifier = Modifier.padding(start = 0.dp, end = 0.dp),
                color = LabelColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.subtitle1,
            )
            Spacer(Modifier.padding(8.dp))
        }
        // Iterates a toList() copy of the slots. Each cell's colours come from slot.selected,
        // which this click does not change; it only reports the slot through
        // onSelectInstallmentSlots.
        gridItems(valuInstallmentSlots.toList()) { slot ->
            OutlinedButton(
                onClick = {
                    isInstallmentSlotsSelected.value = true
                    onSelectInstallmentSlots(slot)
                    purchaseFees.value = slot.adminFees.toString()
                    keyboardController?.hide()
                },
                modifier = Modifier
                    .size(60.dp, 70.dp)
                    .fillMaxWidth()
                    .padding(4.dp),
                shape = RoundedCornerShape(16.dp),
                border = BorderStroke(1.dp, if (slot.selected) SelectedSlotColor else InactiveColor),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = if (slot.selected) SelectedSlotColor else UnselectedSlotColor,
                    contentColor = MaterialTheme.colors.onSurface,
                ),
            ) {
                // The button around this column is held at 60 by 70 dp, because size comes before
                // fillMaxWidth in its modifier. Its 4dp padding leaves 52 by 62 dp, and the column
                // fills what remains after the button's own content padding. A selected slot draws
                // both lines in onPrimary, others in onSurface.
                Column(modifier = Modifier.fillMaxSize()) {
                    // The singular R.string.month is used only when tenorMonth is exactly 1. Every
                    // other count, including 0, uses R.string.months.
                    Text(
                        text = "${slot.tenorMonth} ${
                            if (slot.tenorMonth == 1) stringResource(R.string.month) else stringResource(R.string.months)
                        }",
                        modifier = Modifier.fillMaxWidth(),
                        color = if (slot.selected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.overline,
                    )
                    // Shows the emi value followed by the separator string and the singular month
                    // string.
                    Text(
                        text = "${slot.emi} ${stringResource(R.string.valu_installments_separator)} ${stringResource(R.string.month)}",
                        modifier = Modifier.fillMaxWidth(),
                        color = if (slot.selected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Visible,
                        style = MaterialTheme.typography.h6,
                    )
                }
            }
        }
        // Inside a LazyColumn an item has no height bound, so fillMaxSize fills only the width.
        // The ConstraintLayout is as tall as the button and its 4dp bottom margin, and Next sits
        // after the 28dp spacer below the grid, scrolling with it.
        item {
            Spacer(Modifier.padding(14.dp))
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // One reference is created, and only the Next button uses it, in constrainAs.
                val (nextButton) = createRefs()
                // Next stays disabled until a slot has been clicked at least once on this screen.
                OutlinedButton(
                    onClick = { onNext() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 2.dp, end = 2.dp)
                        .constrainAs(nextButton) {
                            // The button is pinned to the bottom with a 4dp margin and 16dp side
                            // margins, on top of its own 2dp horizontal padding.
                            bottom.linkTo(parent.bottom, 4.dp)
                            start.linkTo(parent.start, 16.dp)
                            end.linkTo(parent.end, 16.dp)
                        },
                    enabled = isInstallmentSlotsSelected.value,
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = ButtonBackgroundColor,
                        contentColor = ButtonContentColor,
                        disabledBackgroundColor = InactiveColor,
                        disabledContentColor = MaterialTheme.colors.onSurface,
                    ),
                ) {
                    Text(text = stringResource(R.string.valu_installments_next))
                }
            }
        }
    }
}
