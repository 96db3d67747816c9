package com.garnolio.icommunity.presentation.ui.violations.emaar_details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garnolio.icommunity.presentation.components.text.Body3
import colors.AppColors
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
