/*
 * Renders single home-timeline pieces under Robolectric and checks their texts and where their
 * clicks go. Covered are a post row, an event card, the loading shimmer and the comment-menu
 * label. The post test logs item taps and link taps into one list, so it checks the order of the
 * two callbacks. Afterwards it reads the post object again to see what rendering stored on it.
 */
package com.garnolio.icommunity.views

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.garnolio.icommunity.domain.social.Author
import com.garnolio.icommunity.domain.social.Event
import com.garnolio.icommunity.domain.social.PostItem
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.lyve.components.EventItemView
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.lyve.components.HomeLoadingShimmer
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.lyve.components.HomeTimelineItem
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.post_details.components.deleteCommentLambda
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTimelineViewsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun timelinePost() {
        val post = PostItem(
            author = Author(userId = "u1", username = "Mona Adel"),
            pinned = 1,
            postTime = "2 hours ago",
            description = "Pool opens today, see http://127.0.0.1:9/pool"
        )
        // Item taps add "item" and link taps add the URL itself, so one list holds both kinds in
        // order.
        val clicks = mutableListOf<String>()
        compose.setContent {
            AppTheme {
                // HomeTimelineItem is a class, so an instance is made and its member composable of
                // the same name is called.
                HomeTimelineItem().HomeTimelineItem(post, onItemClicked = { clicks += "item" }, navigateToWebView = { clicks += it })
            }
        }
        compose.onNodeWithText("Mona Adel").assertIsDisplayed()
        compose.onNodeWithText("2 hours ago").assertIsDisplayed()
        compose.onAllNodesWithContentDescription("Content description").onFirst().assertExists()
        // OnClick on the merged description node reaches onItemClicked, the first entry expected
        // in clicks.
        compose.onNodeWithText("Pool opens today", substring = true).performSemanticsAction(SemanticsActions.OnClick)
        // In the unmerged tree the description's first child carries its own click. Going by the
        // expected list, that click hands the embedded URL to navigateToWebView.
        compose.onNodeWithText("Pool opens today", substring = true, useUnmergedTree = true).onChildAt(0)
            .performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(listOf("item", "http://127.0.0.1:9/pool"), clicks)
        // Rendering writes urlPreview on the passed PostItem, setting it to the link found in the
        // description. The composable changes its input object.
        assertEquals("http://127.0.0.1:9/pool", post.urlPreview)
    }

    @Test
    fun eventCard() {
        val event = Event(postTitle = "Beach party", startDateFormatted = "12 May", startTimeFormatted = "6:00 PM", location = "North beach")
        var clicked: Event? = null
        compose.setContent { AppTheme { EventItemView(event, onItemClicked = { clicked = it }) } }
        compose.onNodeWithText("Beach party").assertIsDisplayed()
        // Date and time are joined into one text with " | " between them.
        compose.onNodeWithText("12 May | 6:00 PM").assertIsDisplayed()
        compose.onAllNodesWithContentDescription("Content description").onFirst().assertExists()
        compose.onNodeWithText("North beach").performClick()
        // assertSame: the callback gets the very Event instance that was passed in.
        assertSame(event, clicked)
    }

    @Test
    fun loadingShimmer() {
        compose.setContent { HomeLoadingShimmer().Content() }
        // The shimmer has no text to look up, so the test only checks that the root is displayed
        // and the composition doesn't throw.
        compose.onRoot().assertIsDisplayed()
    }

    @Test
    fun commentMenuLabel() {
        // deleteCommentLambda has a RowScope receiver, hence the Row around it.
        compose.setContent { Row { deleteCommentLambda() } }
        compose.onNodeWithText("Delete").assertIsDisplayed()
    }
}
