/*
 * Renders one notification row and checks that it shows the sender, the text and the date. A tap
 * calls onNotificationCardClick and also marks the passed item as seen on that same object.
 */
package com.garnolio.icommunity.views

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.garnolio.icommunity.domain.notifications.NotificationItemDetails
import com.garnolio.icommunity.presentation.ui.main.option_menu.notifications.components.NotificationItemCompose
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationViewsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun notificationRow() {
        // A notification the server sent without its seen flag.
        val notification = NotificationItemDetails(
            seen = null,
            n_type = "event",
            sender = NotificationItemDetails.Sender(name = "Community office"),
            notification = "The beach party starts at 6",
            formattedDate = "12 May 2025"
        )
        var clicks = 0
        // The click callback only counts, so setting seen must come from the row itself.
        compose.setContent { AppTheme { NotificationItemCompose(notification, onNotificationCardClick = { clicks++ }) } }
        compose.onNodeWithText("Community office").assertIsDisplayed()
        compose.onNodeWithText("The beach party starts at 6").assertIsDisplayed()
        // The click lands on the date text, which sits inside the clickable card, so the card's
        // handler still runs.
        compose.onNodeWithText("12 May 2025").assertIsDisplayed().performClick()
        assertEquals(1, clicks)
        // seen started as null. The row sets it to true on the passed instance, so the !! holds
        // once the tap has happened.
        assertTrue(notification.seen!!)
    }
}
