/*
 * Builds a full-screen pager in a Compose view, with one page per image in the view model. Each
 * image is loaded from its url and fitted without cropping. The start page, and whether the user
 * can swipe, come from the view model. The theme follows the view model's language and status.
 */
package com.garnolio.icommunity.presentation.common.fragments.image_preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.garnolio.icommunity.presentation.base.BaseFragment
import com.garnolio.icommunity.presentation.components.image.GenericImage
import com.garnolio.icommunity.presentation.ui.theme.AppTheme

/**
 * Shows the images of its arguments, the one at their index first; they can be swiped through
 * when the arguments allow it.
 */
class ImagePreviewFragment : BaseFragment() {

    private val viewModel: ImagePreviewViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView {
            ComposeView(requireContext()).apply {
                setContent {
                    AppTheme(viewModel.selectedLanguage.value, viewModel.status.value) {
                        val images = viewModel.images
                        // The start index is clamped into range: with 3 images, 7 becomes 2 and -1
                        // becomes 0. With no images the range is 0..0 and the pager has no pages.
                        val pagerState = rememberPagerState(viewModel.index.coerceIn(0, maxOf(images.size - 1, 0))) { images.size }
                        // swipe == true treats null as false, so swiping stays off unless swipe is
                        // set to true.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.fillMaxSize(),
                            userScrollEnabled = viewModel.swipe == true
                        ) { page ->
                            GenericImage(
                                modifier = Modifier.fillMaxSize(),
                                url = images[page].url,
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
            }
        }
}
