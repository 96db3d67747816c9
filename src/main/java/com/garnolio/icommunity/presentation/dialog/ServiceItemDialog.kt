/*
 * Shows a modal dialog that describes one service item: a bold heading, an optional subtitle, an
 * optional detail, a price heading, an optional unit price and a close button. All of this content
 * goes into the AlertDialog buttons slot, inside a single LazyColumn item, so the whole column
 * scrolls as one block when it is too tall. Tapping outside the dialog and pressing the close
 * button both call the same onDismiss callback. The dialog keeps no state of its own, so the
 * caller must stop showing it from that callback.
 */
package com.garnolio.icommunity.presentation.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garnolio.icommunity.presentation.components.text.Body1
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import colors.AppColors
import dimens.appDimens
import com.garnolio.mabanyEdris.R

/**
 * A null subtitle, detail or unitPrice only drops that text row. The headings and spacers are
 * still drawn, so the layout keeps its gaps when data is missing.
 */
@Composable
fun ServiceItemDialog(
    subtitle: String? = null,
    detail: String? = null,
    unitPrice: String? = null,
    onDismiss: () -> Unit,
) {
    // Every horizontal inset and the corner radius use spacing.medium times two. For example, if
    // medium were 8.dp, the text would sit 16.dp from each side and the corners would round at
    // 16.dp.
    val dimens = appDimens()

    AlertDialog(
        onDismissRequest = {
            onDismiss()
        },
        buttons = {
            LazyColumn() {
                // There is only one item, so the LazyColumn adds scrolling rather than lazy
                // loading.
                item {
                    Column (
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ){
                        Spacer(modifier = Modifier.height(dimens.spacing.medium))
                        Body3(text = stringResource(id = R.string.services_item), modifier = Modifier.padding(start = dimens.spacing.medium * 2, end = dimens.spacing.medium * 2), color = AppColors.title, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start)
                        subtitle?.let {
                            Body1(text = it, modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = dimens.spacing.medium * 2, end = dimens.spacing.medium * 2)
                                .align(Alignment.CenterHorizontally), color = AppColors.subtitle, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
                        }
                        // This spacer is drawn even when subtitle is null, so the gap before the
                        // detail stays the same.
                        Spacer(modifier = Modifier.height(dimens.spacing.medium))
                        detail?.let {
                            Body2(text = it, modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = dimens.spacing.medium * 2, end = dimens.spacing.medium * 2), color = AppColors.subtitle, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start)
                        }
                        Spacer(modifier = Modifier.height(dimens.spacing.medium))
                        // The price heading is always shown. With a null unitPrice, it stands with
                        // no value under it.
                        Body3(text = stringResource(id = R.string.services_est_unit_price), modifier = Modifier.padding(start = dimens.spacing.medium * 2, end = dimens.spacing.medium * 2), color = AppColors.title, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start)
                        unitPrice?.let {  Body1(text = it, modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = dimens.spacing.medium * 2, end = dimens.spacing.medium * 2)
                            .align(Alignment.CenterHorizontally), color = AppColors.subtitle, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start) }
                        Spacer(modifier = Modifier.height(dimens.spacing.medium))
                        // The background and content colours are both AppColors.background, and
                        // the border has zero width, so the button looks flat. The label stays
                        // readable only because Body2 sets its own colour from AppColors.detail.
                        OutlinedButton(
                            onClick = {
                                onDismiss()
                            },
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            shape = RoundedCornerShape(0.dp),
                            border = BorderStroke(0.dp, AppColors.background),
                            colors = ButtonDefaults.outlinedButtonColors(
                                backgroundColor = AppColors.background,
                                contentColor = AppColors.background
                            )
                        ) {
                            // The padding here gives the close label its touch area, since the
                            // button has no visible outline.
                            Body2(
                                text = stringResource(id = R.string.close),
                                modifier = Modifier.padding(dimens.spacing.medium),
                                color = AppColors.detail,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center,
                            )
                        }
                        // This trailing spacer keeps the button from touching the dialog's bottom
                        // edge.
                        Spacer(modifier = Modifier.height(dimens.spacing.medium))
                    }
                }
            }
        },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(dimens.spacing.medium * 2)
    )
}
