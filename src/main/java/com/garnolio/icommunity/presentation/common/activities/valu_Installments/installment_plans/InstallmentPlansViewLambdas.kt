/*
 * Holds the captions of the installment plans screen and the labels of its two buttons as
 * composable values that can be passed into slots. Each one reads its text from string resources
 * while it composes, so the text follows the current locale. Each takes its typography from the
 * MaterialTheme around the slot. The captions use the overline style. The button labels use the
 * button style and the theme's onSurface color, with padding inside the button.
 */
package com.garnolio.icommunity.presentation.common.activities.valu_Installments.installment_plans

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnolio.mabanyEdris.R
import colors.AppColors

/**
 * These are top-level values, so each slot reuses one lambda instance rather than getting a new
 * one on every recomposition.
 */
val totalAmountLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.valu_installments_total_amount),
        color = AppColors.labelColor,
        style = MaterialTheme.typography.overline
    )
}
/**
 * Shown beside the flip (down payment) amount, with the same label color and overline style as the
 * total amount caption.
 */
val flipLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.valu_installments_flip),
        color = AppColors.labelColor,
        style = MaterialTheme.typography.overline
    )
}
val cashbackAmountLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.valu_installments_cashback_amount),
        color = AppColors.labelColor,
        style = MaterialTheme.typography.overline
    )
}
/**
 * Financed amount and purchase fees use black, unlike the label-colored captions above.
 */
val financedAmountLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.valu_installments_financed_amount),
        color = Color.Black,
        style = MaterialTheme.typography.overline
    )
}
val purchaseFeesLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.valu_installments_purchase_fees),
        color = Color.Black,
        style = MaterialTheme.typography.overline
    )
}
/**
 * The RowScope receiver matches a row-based content slot such as a Material Button's; the 8dp
 * padding is added around the text.
 */
val updateButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(id = R.string.update_alert_dialog_update),
        modifier = Modifier.padding(8.dp),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.button,
    )
}
/**
 * Looks the same as the update label; only the string resource differs.
 */
val nextButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(id = R.string.valu_installments_next),
        modifier = Modifier.padding(8.dp),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.button,
    )
}
