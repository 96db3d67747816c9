/*
 * Renders one post of the home timeline as a rounded, clickable card. The top row holds the
 * author's avatar, name, pin marker and post time, with the description below it. When the post
 * has images, a cropped thumbnail of the first one sits on the right. A ConstraintLayout ties the
 * parts together: the details column ends at the thumbnail, a multiple-images badge sits on the
 * thumbnail's top-end corner, and a link-preview slot sits below the details. Link detection in
 * the description writes the first URL into postItem.urlPreview, and a later block reads it to
 * start a LinkPreviewFetcher, so the post object is both input and shared state.
 */
package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.lyve.components

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.garnolio.icommunity.domain.social.PostItem
import com.garnolio.icommunity.presentation.components.LinkifyText
import com.garnolio.icommunity.presentation.components.image.GenericImage
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.icommunity.utils.Language
import com.garnolio.mabanyEdris.R
import dimens.appDimens
import language.detectLanguage
import linkpreview.LinkPreviewFetcher
import colors.AppColors

/**
 * Holds the composable as a member function with no state of its own, so callers need an instance
 * to call it.
 */
class HomeTimelineItem {

    /**
     * NotConstructor is suppressed because the function has the class's name. Card taps go to
     * onItemClicked, link taps to navigateToWebView, and the only write is to postItem.urlPreview.
     */
    @SuppressLint("NotConstructor")
    @Composable
    fun HomeTimelineItem(
        postItem: PostItem,
        onItemClicked: () -> Unit,
        navigateToWebView: (String) -> Unit
    ) {

        val dimens = appDimens()

        // Padding applies on every side, so this spacer is an 8dp square ahead of the card.
        Spacer(Modifier.padding(4.dp))

        // The card stays at least 150dp tall even for a post with little text, and the whole card
        // is clickable.
        Card(
            modifier = Modifier
                .padding(start = dimens.spacing.medium, end = dimens.spacing.medium)
                .fillMaxWidth()
                .defaultMinSize(minHeight = 150.dp)
                .clickable { onItemClicked() },
            shape = RoundedCornerShape(26.dp),
            backgroundColor = AppColors.cardBackground,
            border = BorderStroke(0.dp, AppColors.cardBorder),
            elevation = 0.dp
        ) {

            ConstraintLayout {

                // image is bound only when the post has at least one image; moreImages and
                // urlPreview are anchored relative to image and details.
                val (details, image, moreImages, urlPreview) = createRefs()

                Column(
                    modifier = Modifier
                        .padding(4.dp)
                        .constrainAs(details) {
                            // The text column stops at the image's start edge, so text never runs
                            // under the thumbnail; without images it runs to the card's end.
                            if (postItem.images.isNullOrEmpty()) end.linkTo(parent.end) else end.linkTo(image.start)
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            // fillToConstraints sizes the column to the span between its start and
                            // end links, which lets the end link above cap its width.
                            width = Dimension.fillToConstraints
                            height = Dimension.wrapContent
                        }
                ) {

                    Row(
                        modifier = Modifier
                            .padding(start = 4.dp, top = 4.dp, end = 4.dp)
                            .fillMaxWidth()
                    ) {

                        // The avatar's edge is a tenth of the screen width, for example 36dp on a
                        // 360dp-wide screen.
                        Card(
                            modifier = Modifier.size(dimens.screenWidth / 10),
                            shape = RoundedCornerShape(dimens.spacing.medium),
                            border = BorderStroke(2.dp, AppColors.avatarBorder),
                            elevation = 0.dp
                        ) {
                            // url is null when the author, its images or the 160 size is absent;
                            // the person placeholder is passed alongside.
                            GenericImage(
                                modifier = Modifier,
                                url = postItem.author?.images?.resized_160Url,
                                placeholder = R.drawable.placeholder_person
                            )
                        }

                        // Padding on both sides makes the gap a full medium spacing wide, for
                        // example 16dp when medium is 16dp.
                        Spacer(Modifier.padding(dimens.spacing.medium / 2))

                        Column {

                            ConstraintLayout(Modifier.fillMaxWidth()) {

                                val (poster, pin) = createRefs()

                                // With no username nothing is drawn here, and the pin stays alone
                                // at the row's end.
                                postItem.author?.username?.let { name ->
                                    Body2(
                                        modifier = Modifier
                                            .constrainAs(poster) {
                                                top.linkTo(parent.top)
                                                bottom.linkTo(parent.bottom)
                                                start.linkTo(parent.start)
                                                // Ending at pin.start keeps a long name from running
                                                // under the pin; it wraps to two lines and then ends
                                                // with an ellipsis.
                                                end.linkTo(pin.start)
                                                width = Dimension.fillToConstraints
                                            },
                                        text = name,
                                        maxLines = 2,
                                        overflow = TextOverflow.Ellipsis,
                                        color = AppColors.primaryText,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Start
                                    )
                                }

                                Image(
                                    painter = painterResource(id = R.drawable.ic_pin_post),
                                    contentDescription = stringResource(
                                        R.string.content_description,
                                        stringResource(R.string.social_pinned_post)
                                    ),
                                    modifier = Modifier
                                        .size(if (postItem.pinned == 1) 16.dp else 0.dp)
                                        .constrainAs(pin) {
                                            top.linkTo(parent.top)
                                            end.linkTo(parent.end)
                                        }
                                )

                            }

                            postItem.postTime?.let { postTime ->
                                Body3(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = postTime,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis,
                                    color = AppColors.primaryText,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Start
                                )
                            }

                        }

                    }

                    // A null description shows no text. Otherwise up to four lines are shown,
                    // links open through navigateToWebView, and taps elsewhere on the text act
                    // like a card tap.
                    postItem.description?.let { description ->
                        LinkifyText(
                            text = description,
                            modifier = Modifier.padding(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
                            color = AppColors.primaryText,
                            style = MaterialTheme.typography.body1,
                            // English text is left aligned, any other language right aligned
                            textAlign = if (detectLanguage(description) == Language.ENGLISH) TextAlign.Left else TextAlign.Right,
                            maxLines = 4,
                            overflow = TextOverflow.Ellipsis,
                            isSelectable = false,
                            isClickable = true,
                            // The first detected URL becomes the post's link preview
                            onUrlsDetected = { urlList ->
                                if (urlList.size > 0 && urlList[0].isNotEmpty()) {
                                    // Only the first entry is checked, so an empty first entry
                                    // leaves urlPreview unchanged even if later entries hold URLs.
                                    postItem.urlPreview = urlList[0]
                                }
                            },
                            onUrlClick = { navigateToWebView(it) },
                            onClick = { onItemClicked() }
                        )
                    }

                }

                // True only for a non-null, non-empty list. It also picks the details column's end
                // link and is passed to the preview callback.
                val hasImages = when {

                    postItem.images.isNullOrEmpty() -> false
                    else -> true

                }

                var hasMultipleImages = false
                if (hasImages) {
                    // For example, three images give true and show the badge, while one image
                    // gives false.
                    hasMultipleImages = (postItem.images?.size ?: 0) > 1
                }

                postItem.images?.let { images ->
                    if (images.size > 0) {
                        // The thumbnail is fixed at 140dp tall and pinned to the card's end.
                        // hasImages is always true inside this branch, so it is composed visible.
                        AnimatedVisibility(
                            visible = hasImages,
                            modifier = Modifier
                                .height(140.dp)
                                .constrainAs(image) {
                                    end.linkTo(parent.end)
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)
                                }
                        ) {
                            // Only the first image's 300-size URL is shown, cropped to fill its
                            // bounds.
                            GenericImage(
                                url = images[0].resized_300Url,
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }

                // The 35dp badge includes 8dp of top and end padding and overlays the thumbnail's
                // top-end corner.
                AnimatedVisibility(
                    visible = hasMultipleImages,
                    modifier = Modifier
                        .size(35.dp)
                        .padding(top = 8.dp, end = 8.dp)
                        .constrainAs(moreImages) {
                            top.linkTo(image.top)
                            end.linkTo(image.end)
                        }
                ) {
                    // The AnimatedVisibility scope is passed on to the icon function.
                    HomeTimelineItemIcons.multipleImagesIcon(this)
                }

                // Runs only when urlPreview is non-null, whether the post came with it or the
                // description's link detection set it.
                postItem.urlPreview?.let {
                    AnimatedVisibility(
                        visible = true,
                        modifier = Modifier.constrainAs(urlPreview) {
                            // The slot sits under the details column across the card's width. Its
                            // content emits no UI, only the effect below.
                            top.linkTo(details.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                    ) {
                        // Keyed on the URL, the effect starts when this block enters composition,
                        // restarts if the URL changes and is cancelled when the block leaves.
                        LaunchedEffect(it) { LinkPreviewFetcher(UrlPreviewCallback(postItem, hasImages)).fetch(it) }
                    }
                }

            }
        }

    }
}
