/*
 * Defines two composable lambdas for the phone number check screen: a hint text and a proceed
 * button label, both with localized strings, theme typography and app colors.
 */
package com.garnolio.icommunity.presentation.common.activities.valu_Installments.user_verification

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
 * Has no RowScope receiver, so it fits plain composable slots, and the overline style renders it
 * as small secondary text.
 */
val phoneNumberHintLambda:@Composable ()-> Unit ={
        Text(text= stringResource(R.string.valu_installments_check_phone_number_hint),
    color = AppColors.hintText,
    style = MaterialTheme.typography.overline)
}

/**
 * Uses the same 8 dp padding, color and button typography as the receipt close label, so both
 * buttons' text look alike.
 */
val proceedButtonLambda:@Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.proceed),
        modifier = Modifier.padding(8.dp),
        color = AppColors.buttonText,
        style = MaterialTheme.typography.button
    )
}
