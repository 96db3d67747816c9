/*
 * Compose sheet for paying a violation, with a text field for the amount, one radio row per
 * payment method and a pay button. State is hoisted: the caller owns both MutableState values and
 * the sheet writes into them on input. onPay only signals the tap, so the caller reads the two
 * states itself. The placeholder reuses the shared hint lambda instead of building a new one.
 */
package com.garnolio.icommunity.presentation.ui.violations.emaar_details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.RadioButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.garnolio.icommunity.presentation.components.button.SolidActionOutlinedButton
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import colors.AppColors
import com.garnolio.icommunity.utils.PaymentMethodType
import com.garnolio.mabanyEdris.R

/**
 * Kept as a single top-level lambda, so every screen showing the pay-amount hint reuses this one
 * instance.
 */
internal val payAmountHintLambda: @Composable () -> Unit = {
    Body3(
        modifier = Modifier,
        text = stringResource(R.string.utilities_pay_amount_hint),
        color = AppColors.textHint,
    )
}

/**
 * The pay sheet of a violation: the amount to pay, the way to pay it (the chosen
 * [PaymentMethodType]'s ordinal, "0" or "1", goes into [paymentMethod]) and a pay button.
 */
@Composable
fun ViolationPayBottomSheetView(
    amount: MutableState<String>,
    paymentMethod: MutableState<String>,
    onPay: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // Every keystroke is stored exactly as typed. KeyboardType.Number only asks for a numeric
        // keyboard and does not filter the text, so the caller must parse and check the amount.
        OutlinedTextField(
            value = amount.value,
            onValueChange = { amount.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = payAmountHintLambda,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Rows follow the enum's declaration order and store the ordinal as text, so the first
        // constant writes "0". Reordering PaymentMethodType changes the stored values. A stored
        // value that matches no ordinal leaves every row unselected.
        PaymentMethodType.values().forEach { method ->
            val value = method.ordinal.toString()
            // The whole row is selectable, so tapping the label also selects the method. The
            // RadioButton sets the same value when it is tapped itself.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = paymentMethod.value == value, onClick = { paymentMethod.value = value }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = paymentMethod.value == value, onClick = { paymentMethod.value = value })
                // Only ONLINE gets the online label; every other constant is labelled as
                // installments.
                Body2(
                    text = stringResource(
                        if (method == PaymentMethodType.ONLINE) R.string.violation_pay_online
                        else R.string.violation_pay_installments
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Nothing here checks that an amount or a method is set before onPay runs.
        SolidActionOutlinedButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.violation_pay),
            onClick = onPay
        )
    }
}
