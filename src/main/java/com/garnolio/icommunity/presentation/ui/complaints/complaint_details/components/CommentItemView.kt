/*
 * Draws one comment as a chat-style bubble: an optional clickable image, then the linkified
 * comment text, then the comment time. The bubble's side depends on the commenter's member type,
 * and text alignment depends on the selected language. Nothing is drawn when the item has neither
 * text nor an image object. Every gap comes from padded Spacers sized from the shared app
 * dimensions.
 */
package com.garnolio.icommunity.presentation.ui.complaints.complaint_details.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garnolio.icommunity.domain.common.CommentsItem
import com.garnolio.icommunity.presentation.components.LinkifyText
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.image.GenericImage
import com.garnolio.icommunity.presentation.components.text.Body3
import dimens.appDimens
import colors.AppColors

@Composable
fun CommentItem(
    selectedLang: String,
    commentsItem: CommentsItem,
    onImageClick: () -> Unit
) {
    val dimens = appDimens()
    // A null comment becomes an empty string, so the checks below treat null and empty text the
    // same way.
    val comment = commentsItem.comment ?: ""
    // An item with no text and no image object draws nothing, not even the trailing gap. An image
    // object whose imageType is null still yields a bubble that holds only the time.
    if (!comment.isNullOrEmpty() || commentsItem.imagesObject != null) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The bubble is a fixed fraction of the screen width, e.g. a 360dp screen gives 360 /
            // 1.2 = 300dp.
            SolidCard(
                modifier = Modifier
                    .wrapContentWidth()
                    .width(dimens.screenWidth / 1.2f)
                    // Comments from members are aligned to the end, all others to the start
                    .align(if (commentsItem.memberType.equals("member", ignoreCase = false)) Alignment.End else Alignment.Start)
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    commentsItem.imagesObject?.let { imagesObject ->
                        if (imagesObject.imageType != null) {
                            // Clickable is applied before the size modifiers, so the whole image
                            // card responds to taps. Its height is a fifth of the screen, e.g.
                            // 800dp gives 160dp.
                            SolidCard(
                                modifier = Modifier
                                    .clickable {
                                        // The callback carries no argument, so the caller must
                                        // bind it to this item to know which image was tapped.
                                        onImageClick()
                                    }
                                    .fillMaxSize()
                                    .height(dimens.screenHeight / 5)
                                    .border(0.dp, Color.Black, RoundedCornerShape(dimens.spacing.medium * 2))
                            ) {
                                GenericImage(
                                    url = imagesObject.resized_300Url,
                                    contentScale = ContentScale.Crop,
                                )
                            }
                            // Padding on a Spacer pads every side, so medium / 2 gives a gap equal
                            // to medium, e.g. 8dp from 4dp on each side.
                            Spacer(modifier = Modifier.padding(dimens.spacing.medium / 2))
                        }
                    }
                    if (!comment.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.padding(dimens.spacing.medium / 2))
                        // Trimming drops leading and trailing blank lines and spaces. Unlimited
                        // lines with visible overflow show the full text.
                        LinkifyText(
                            text = comment.trim(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = dimens.spacing.medium, end = dimens.spacing.medium),
                            color = AppColors.commentText,
                            style = MaterialTheme.typography.body2,
                            textAlign = if (selectedLang == "en") TextAlign.Start else TextAlign.End,
                            maxLines = Int.MAX_VALUE,
                            overflow = TextOverflow.Visible,
                            isClickable = true
                        )
                        Spacer(modifier = Modifier.padding(dimens.spacing.medium / 2))
                    }
                    // The time row is drawn for every visible bubble, including image-only ones.
                    Body3(
                        text = commentsItem.commentTime,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = dimens.spacing.medium, end = dimens.spacing.medium),
                        color = AppColors.commentTime,
                        fontWeight = FontWeight.Bold,
                        textAlign = if (selectedLang == "en") TextAlign.Start else TextAlign.End,
                    )
                    Spacer(modifier = Modifier.padding(dimens.spacing.medium / 2))
                }
            }
            // Padding by medium on all sides leaves a gap of twice medium below each bubble and
            // before the next item.
            Spacer(modifier = Modifier.padding(dimens.spacing.medium))
        }
    }
}
