/*
 * Renders one service request as a card for the provider side. It shows the localized title and
 * category, a translated status label, date lines chosen by the request's pType, the unit name,
 * the creation date, the description and, for approved or closed requests, a read-only rating.
 * Every input is a MutableState that is only read here, so a change to any of them recomposes the
 * card. The caller formats the dates, and lang decides between the English and Arabic fields.
 */
package com.garnolio.icommunity.presentation.ui.requests_and_permissions.request_details.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import colors.AppColors
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.domain.service.open_close.OpenAndCloseServicePostsItem
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.icommunity.presentation.dialog.rate_dialog.ComposeRateView
import com.garnolio.mabanyEdris.R
import dimens.appDimens
import java.util.Locale

/**
 * A lang of exactly "en" selects the English fields; any other value selects the Arabic fields,
 * falling back to English. The date strings are displayed as given, with no parsing or formatting
 * here.
 */
@Composable
fun RequestProviderItemCompose(
    requestItem: MutableState<OpenAndCloseServicePostsItem>,
    dateFrom: MutableState<String>,
    dateTo: MutableState<String>,
    appointmentDate: MutableState<String>,
    creationDate: MutableState<String>,
    lang: String
) {
    val dimens = appDimens()
    // The card spans the full width, and the inner row adds horizontal padding on both sides.
    SolidCard(Modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().padding(start = dimens.padding.medium, end = dimens.padding.medium)
        ) {

            // The text column takes 90% of the row width, so some space is always left free at the
            // end of the card.
            Column(
                Modifier.fillMaxWidth(0.9f)
            ) {
                // Arabic text falls back to the English one when missing
                val title = if (lang == "en") {
                    // orEmpty renders a missing title as blank text instead of the word "null".
                    requestItem.value.title.orEmpty()
                } else {
                    requestItem.value.titleAr ?: requestItem.value.title.orEmpty()
                }
                Body2(
                    text = title,
                    modifier = Modifier.padding(top = dimens.spacing.medium),
                    color = AppColors.TextColor,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                )
                // This uses the same fallback as the title. In non-English mode a null
                // categoryNameAr falls back to categoryName, and a null categoryName ends as an
                // empty string.
                val categoryName = if (lang == "en") {
                    requestItem.value.categoryName.orEmpty()
                } else {
                    requestItem.value.categoryNameAr
                        ?: requestItem.value.categoryName.orEmpty()
                }
                Body2(
                    modifier = Modifier.fillMaxWidth(),
                    text = categoryName,
                    color = AppColors.TextColor,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                )

                Row(
                    modifier = Modifier
                        .padding(top = dimens.spacing.medium)
                ) {
                    Body3(
                        text = stringResource(R.string.services_status),
                        modifier = Modifier.wrapContentWidth(),
                        color = AppColors.TextColor,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    )
                    // The status is lowercased with an English locale so matching does not depend
                    // on the device language; for example "In Progress" becomes "in progress" and
                    // gets the translated label. Values outside the six known ones are shown
                    // unchanged, so "Pending" displays as "Pending".
                    val status = when (requestItem.value.status.toString().lowercase(Locale("en"))) {
                        "open" -> stringResource(R.string.requests_status_open)
                        "in progress" -> stringResource(R.string.requests_status_in_progress)
                        "closed" -> stringResource(R.string.requests_status_close)
                        "re-opened" -> stringResource(R.string.requests_status_reopened)
                        "rejected" -> stringResource(R.string.requests_status_rejected)
                        "approved" -> stringResource(R.string.requests_status_approved)
                        else -> {
                            requestItem.value.status.toString()
                        }
                    }
                    Body3(
                        modifier = Modifier.wrapContentWidth(),
                        text = status,
                        color = AppColors.StatusColor,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                }

                // The from/to date pair appears only when pType equals "security" exactly, since
                // the comparison is case-sensitive. It animates in and out when pType changes
                // between recompositions.
                AnimatedVisibility(visible = (requestItem.value.pType.equals("security"))) {
                    Column(
                        modifier = Modifier.fillMaxWidth(0.9f)
                    ) {
                        Body3(
                            text = dateFrom.value,
                            modifier =  Modifier.fillMaxWidth(),
                            color = AppColors.TextColor,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                        )

                        Body3(
                            modifier =  Modifier.fillMaxWidth(),
                            text = dateTo.value,
                            color = AppColors.TextColor,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                        )

                    }

                }

                // Only "request" and "schedule" show the single appointment date, and "security"
                // gets the range above instead. Any other pType shows neither date block.
                if (requestItem.value.pType.equals("request") || requestItem.value.pType.equals("schedule") ) {

                Body3(
                    modifier = Modifier.fillMaxWidth(),
                    text = appointmentDate.value,
                    color = AppColors.TextColor,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                )

            }
                    // The unit row is shown for every request. When unit is null, the label still
                    // appears, followed by an empty name.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()

                    ) {
                        Body3(
                            text = stringResource(R.string.services_unit),
                            modifier = Modifier.wrapContentWidth(),
                            color = AppColors.TextColor,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                        )
                        // A null unit, or a null unitName, both produce empty text through the
                        // safe call and orEmpty.
                        val unitItem: PropertyItem? =
                            requestItem.value.unit
                        Body3(
                            modifier = Modifier.wrapContentWidth(),
                            text = unitItem?.unitName.orEmpty(),
                            color = AppColors.TextColor,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                        )
                }

                // The caller can hide the creation date by passing an empty string.
                if(creationDate.value.isNotEmpty()){
                    Body3(
                        modifier = Modifier.fillMaxWidth(),
                        text = creationDate.value,
                        color = AppColors.TextColor,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    )
                }

                // The description row is skipped for null or empty descriptions, so toString below
                // always receives real text.
                if (!requestItem.value.description.isNullOrEmpty()) {


                    Row(modifier = Modifier.fillMaxWidth()) {
                        Body3(
                            text = stringResource(R.string.detail),
                            modifier = Modifier.wrapContentWidth(),
                            color = AppColors.TextColor,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                        )

                        Body3(
                            text = requestItem.value.description.toString(),
                            modifier = Modifier.wrapContentWidth(),
                            color = AppColors.TextColor,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                        )
                    }
                }
                // The same English-locale lowercasing is used as for the status label, so "Closed"
                // and "closed" both count as closed here.
                val isApproved = requestItem.value.status.toString().lowercase(Locale.ENGLISH) == "approved"
                val isClosed = requestItem.value.status.toString().lowercase(Locale.ENGLISH) == "closed"
                // The rating is shown read-only for approved or closed requests that have one
                if (isApproved || isClosed) {
                    // A rate of 0 or -1 counts as no rating and draws nothing, and a null rate is
                    // skipped by let. For example, a closed request with rate 4 shows the rating
                    // view, while one with rate 0 shows nothing. onRate is empty because the view
                    // is not editable.
                    if (requestItem.value.rate != 0 && requestItem.value.rate != -1){
                        requestItem.value.rate?.let { rateValue ->
                            ComposeRateView(
                                rate = rateValue,
                                isEditable = false,
                                showText = false,
                                onRate = { }
                            )
                        }
                    }

                }
                // The medium padding on an empty Spacer adds space on all sides, which leaves a
                // gap after the last line inside the card.
                Spacer(Modifier.padding(dimens.spacing.medium))
            }
        }
    }
}
