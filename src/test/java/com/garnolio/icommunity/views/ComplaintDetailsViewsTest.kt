/*
 * Renders complaint-detail composables under Robolectric and checks what they put on screen. One
 * test draws two CommentItem cards in a Column and shares a single onImageClick counter between
 * them. The first card has padded text, a time and an image; the second has neither text nor
 * image. The test then taps the first clickable node and counts the callback. The other test
 * renders the shared buttonTextLambda and addCommentsLambda label slots and looks for their texts.
 */
package com.garnolio.icommunity.views

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.garnolio.icommunity.domain.common.CommentsItem
import com.garnolio.icommunity.domain.common.ImagesObject
import com.garnolio.icommunity.presentation.ui.complaints.add_complaint_location.buttonTextLambda
import com.garnolio.icommunity.presentation.ui.complaints.complaint_details.addCommentsLambda
import com.garnolio.icommunity.presentation.ui.complaints.complaint_details.components.CommentItem
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComplaintDetailsViewsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun commentShowsTextTimeAndImageAndOpensTheImage() {
        // Counts onImageClick calls. Both cards feed the same counter, so a tap on either card
        // would raise it; the assertion below expects exactly one.
        var opened = 0
        compose.setContent {
            AppTheme {
                Column {
                    CommentItem(
                        selectedLang = "en",
                        commentsItem = CommentsItem(
                            comment = "  The gate light is broken  ",
                            memberType = "member",
                            commentTime = "07 May 2030 10:15",
                            imagesObject = ImagesObject(resized_300Url = "https://community.example/gate.jpg", imageType = "image"),
                        ),
                        onImageClick = { opened++ },
                    )
                    // Neither a comment nor an image: nothing is drawn, not even the time.
                    CommentItem("en", CommentsItem(comment = null, commentTime = "08 May 2030 09:00")) { opened++ }
                }
            }
        }
        // The comment was given with spaces on both sides, so an exact-text match here means the
        // card shows the text trimmed.
        compose.onNodeWithText("The gate light is broken").assertExists()
        compose.onNodeWithText("07 May 2030 10:15").assertExists()
        // The second card's time is missing too. The whole card is skipped when comment is null
        // and no image is given, not just its body.
        compose.onNodeWithText("08 May 2030 09:00").assertDoesNotExist()

        // The image's card is the first thing on the card that takes a tap.
        compose.onAllNodes(hasClickAction())[0].performClick()
        assertEquals(1, opened)
    }

    @Test
    fun locationButtonAndAddCommentsShowTheirLabels() {
        compose.setContent {
            AppTheme {
                Column {
                    // buttonTextLambda is handed straight to Button as its content slot, so it
                    // must have the RowScope receiver that slot takes.
                    Button(onClick = {}, content = buttonTextLambda)
                    addCommentsLambda()
                }
            }
        }
        compose.onNodeWithText("Set location").assertExists()
        compose.onNodeWithText("Add comments").assertExists()
    }
}
