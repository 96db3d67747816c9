/*
 * Renders ServiceItemDialog inside AppTheme under Robolectric and checks its fixed labels and the
 * three values passed in. The dismissed counter is captured by the onDismiss lambda, so the final
 * assertion of 1 proves that one click on Close calls onDismiss exactly once, not zero times and
 * not twice.
 */
package com.garnolio.icommunity.views

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.garnolio.icommunity.presentation.dialog.ServiceItemDialog
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceDialogViewsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun serviceItemDialogShowsTheItemAndCloses() {
        var dismissed = 0
        compose.setContent {
            AppTheme {
                ServiceItemDialog(
                    subtitle = "Pool cleaning",
                    detail = "Weekly, chemicals included",
                    unitPrice = "450 EGP",
                    onDismiss = { dismissed++ },
                )
            }
        }
        // The two fixed labels are checked alongside the subtitle, detail and price given above;
        // assertExists passes even when a node is off screen.
        listOf("Item", "Pool cleaning", "Weekly, chemicals included", "Est. unit price", "450 EGP")
            .forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("Close").performClick()
        assertEquals(1, dismissed)
    }
}
