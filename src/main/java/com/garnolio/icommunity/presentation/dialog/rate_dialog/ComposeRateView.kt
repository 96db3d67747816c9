/*
 * Draws five star icons and an optional "n/5" caption. It keeps a local copy of the rating, so a
 * tap repaints at once without waiting for the caller. That copy is reseeded whenever the caller
 * passes a different rate. One value drives the star tints, the caption and the row's
 * accessibility description.
 */
package com.garnolio.icommunity.presentation.dialog.rate_dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import colors.AppColors

/** The stars of a rating. */
private const val MAX_RATE = 5

/**
 * A rating of 1 to 5 stars: the first [rate] stars are gold, the rest grey. While [isEditable] a
 * tap on a star sets the rating and calls [onRate] with it. With [showText] the rating is also
 * written out ("4/5").
 */
@Composable
fun ComposeRateView(
    rate: Int,
    isEditable: Boolean = true,
    showText: Boolean = true,
    onRate: (Int) -> Unit,
) {
    // Keying remember on rate drops local taps when a new rate arrives. Out-of-range input is
    // clamped: rate 7 shows 5/5, and -1 shows 0/5 with every star grey.
    var current by remember(rate) { mutableIntStateOf(rate.coerceIn(0, MAX_RATE)) }
    // The star icons have null descriptions, so the whole rating is announced once, from this row.
    Row(
        modifier = Modifier.semantics { contentDescription = "$current/$MAX_RATE" },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Star n is gold when n ≤ current; with current 3, stars 1–3 are gold and stars 4–5 grey.
        for (star in 1..MAX_RATE) {
            val starModifier = Modifier
                .size(24.dp)
                .padding(2.dp)
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
                tint = if (star <= current) AppColors.highlight else AppColors.inactiveColor,
                modifier = if (isEditable) {
                    starModifier.clickable {
                        // Setting the local state first repaints the stars even if the caller
                        // never passes the new value back as rate.
                        current = star
                        onRate(star)
                    }
                } else {
                    starModifier
                },
            )
        }
        if (showText) {
            Text(
                text = "$current/$MAX_RATE",
                modifier = Modifier.padding(start = 8.dp),
                color = AppColors.textSecondary,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}
