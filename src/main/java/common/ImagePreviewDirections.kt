/*
 * Packs the preview arguments into a Bundle for one fixed navigation action. The defaults let a
 * caller give only the images, which then open at index 0 with sharing and swiping off.
 */
package common

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garnolio.icommunity.domain.common.ImagesObject
import com.garnolio.mabanyEdris.R

/**
 * The navigation to the image preview, as Safe Args writes it: the images to show, the one shown
 * first, and whether they may be shared and swiped.
 */
data class ImagePreviewDirections(
    val imagesObject: Array<ImagesObject>,
    val index: Int = 0,
    val share: Boolean = false,
    val swipe: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.navigateToImagePreviewFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The keys must match the argument names the destination reads, and the array is
            // stored as parcelables.
            putParcelableArray("imagesObject", imagesObject)
            putInt("index", index)
            putBoolean("share", share)
            putBoolean("swipe", swipe)
        }
}
