/*
 * Draws a row of rounded bars, one per registration step, showing how far the user has come; it
 * also gives screen readers the position as "current/total".
 */
package com.garnolio.icommunity.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import colors.AppColors

/** The registration's steps: choosing the type (0), the owner's id (1), the owner's details (2). */
private const val REGISTER_STEPS = 3

/**
 * Where the user is in the registration: one bar per step, the steps up to [step] (counted from
 * 0) in the button colour, the next ones grey.
 */
@Composable
fun RegisterProgressView(
    modifier: Modifier = Modifier,
    step: Int,
) {
    // For step 1 the description reads "2/3", since step counts from 0.
    Row(
        modifier = modifier.semantics { contentDescription = "${step + 1}/$REGISTER_STEPS" },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        repeat(REGISTER_STEPS) { index ->
            Box(
                modifier = Modifier
                    .size(width = if (index == step) 32.dp else 16.dp, height = 6.dp)
                    .background(
                        color = if (index <= step) AppColors.buttonBackground else AppColors.inactiveColor,
                        shape = RoundedCornerShape(3.dp),
                    ),
            )
        }
    }
}
