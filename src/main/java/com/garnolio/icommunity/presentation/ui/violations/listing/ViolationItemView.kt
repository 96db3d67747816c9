/*
 * Renders one violation as a full-width clickable card in a listing. A header row holds an
 * optional type icon, the type and category labels, and a right-aligned status. Below it come an
 * optional description and the issue and violation dates. Type and status strings are matched
 * case-insensitively to pick localized labels, icons and colors, and unknown values are shown as
 * they arrive. Every gap is derived from the theme's medium spacing, and tapping anywhere on the
 * card hands the violation to onItemSelected.
 */
package com.garnolio.icommunity.presentation.ui.violations.listing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garnolio.icommunity.domain.violations.Violation
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import colors.AppColors
import dimens.appDimens
import com.garnolio.mabanyEdris.R
import java.util.Locale

/**
 * The callback type accepts a nullable Violation, but this card only ever passes the non-null
 * violation it was given.
 */
@Composable
fun ViolationItemView(
    violation: Violation,
    onItemSelected: (Violation?) -> Unit
) {
    val appDimens = appDimens()
    val dimens = appDimens
    // Takes the raw float of the medium spacing so it can be scaled before turning back into dp.
    // For example, 8dp gives 16dp of horizontal card padding and 4dp for the half-spacing spacers.
    val spacing = dimens.spacing.medium.value
    SolidCard(modifier = Modifier
        .fillMaxWidth()
        .clickable { onItemSelected(violation) }) {
        Column(
            modifier = Modifier.padding(horizontal = (2 * spacing).dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // A Spacer with padding on all sides and no content is as tall as both paddings
            // together, so this gap is 2 × spacing high (16dp when spacing is 8).
            Spacer(modifier = Modifier.padding(spacing.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The type is lowercased with the default locale and compared with lowercased
                // literals, so "Warning" and "WARNING" both match. A null or unrecognised type
                // draws no icon, and the text then starts right after the following spacer.
                if (violation.getType()?.lowercase() == "warning".lowercase()) {

                    Icon(
                        painter = painterResource(id = R.drawable.ic_violation_warning),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterVertically),
                        tint = Color.Unspecified
                    )
                } else if (violation.getType()?.lowercase() == "penalty".lowercase()) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_violation_penalty),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterVertically),
                        tint = Color.Unspecified
                    )
                }
                // Half spacing on each side gives a horizontal gap of one full spacing between the
                // icon and the labels.
                Spacer(modifier = Modifier.padding((spacing / 2).dp))
                // This column and the status row both use weight 1 with fill, so they split the
                // width left after the icon equally.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, true)) {
                    // A null type leaves out this label entirely. Any type other than warning or
                    // penalty is shown as its raw string rather than a localized one.
                    violation.getType()?.let { typeValue ->
                        val type = when (typeValue.lowercase()) {
                            "warning".lowercase() -> {
                                stringResource(id = R.string.violations_type_warning)
                            }
                            "penalty".lowercase() -> {
                                stringResource(id = R.string.violations_type_penalty)
                            }
                            else -> {
                                typeValue
                            }
                        }
                        Body2(
                            modifier = Modifier.fillMaxWidth(),
                            text = type,
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start
                        )
                    }
                    // The category line appears only when a category name is present, directly
                    // under the type.
                    violation.getCategoryName()?.let { categoryName ->
                        Body2(
                            modifier = Modifier.fillMaxWidth(),
                            text = categoryName,
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start
                        )
                    }
                }
                // The status sits at the end of its half of the header, so long type or category
                // text wraps instead of pushing it off the card.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, true),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The status caption and its colon are drawn even when the status is null, in
                    // which case no value follows it.
                    val textView =
                        stringResource(id = R.string.violations_status) + ':'
                    Body3(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(end = (spacing / 2).dp),
                        text = textView,
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                    // Unlike the type check, the status is lowercased with Locale.ROOT. The
                    // literal "No Action" must match including its space.
                    violation.getStatus()?.let { statusValue ->
                        val status = when (statusValue.lowercase(Locale.ROOT)) {
                            "Pending".lowercase() -> {
                                stringResource(id = R.string.violations_status_Pending)
                            }
                            "No Action".lowercase() -> {
                                stringResource(id = R.string.violations_status_no_action)
                            }
                            "deleted".lowercase() -> {
                                stringResource(id = R.string.violations_status_deleted)
                            }
                            "resolved".lowercase() -> {
                                stringResource(id = R.string.violations_status_resolved)
                            }
                            else -> {
                                statusValue
                            }
                        }
                        // The color choice is separate from the label choice. "deleted" and every
                        // unrecognised status fall into the else branch and get the deleted color,
                        // so an unknown status such as "Closed" is shown as raw text in that
                        // color.
                        val textViewColor = when (statusValue.lowercase(Locale.ROOT)) {
                            "Pending".lowercase() -> {
                                AppColors.statusPending
                            }
                            "No Action".lowercase() -> {
                                AppColors.statusNoAction
                            }
                            "resolved".lowercase() -> {
                                AppColors.statusResolved
                            }
                            else -> {
                                AppColors.statusDeleted
                            }
                        }
                        Body3(
                            modifier = Modifier.wrapContentWidth(),
                            text = status,
                            color = textViewColor,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.padding(spacing.dp))
            // The description block and its trailing gap are skipped for null, empty or
            // whitespace-only text. Long descriptions are cut to two lines.
            if (!violation.getDescription().isNullOrBlank()) {
                Body2(
                    modifier = Modifier,
                    text = violation.getDescription() ?: "",
                    maxLines = 2,
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.padding(spacing.dp))
            }
            // The issue date is shown for any non-null value, even an empty one, as the caption,
            // ": " and the raw string. The violation date below instead requires non-blank text.
            violation.getDateIssued()?.let { dateIssued ->
                Body3(
                    modifier = Modifier.fillMaxWidth(),
                    text = (stringResource(id = R.string.violations_date_issued) + ": " + dateIssued),
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
            }
            // This half-spacing gap is always laid out, even when neither date is shown.
            Spacer(modifier = Modifier.padding((spacing / 2).dp))
            if (!violation.getViolationDate().isNullOrBlank()) {
                Body3(
                    modifier = Modifier.fillMaxWidth(),
                    text = (stringResource(id = R.string.violations_date) + ": " + (violation.getViolationDate()
                        ?: "")),
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
            }
            // The bottom gap matches the 2 × spacing gap at the top of the card.
            Spacer(modifier = Modifier.padding(spacing.dp))
        }
    }
}
