package com.garnolio.icommunity.domain.service.open_close

import android.os.Parcelable
import com.garnolio.icommunity.domain.common.ImagesObject
import com.garnolio.icommunity.domain.common.PropertyItem
import kotlinx.parcelize.Parcelize

/**
 * A service request the user made: its category, unit, time range, the provider's contact and
 * the rating given once it was done (0 or -1 when none).
 */
@Parcelize
data class OpenAndCloseServicePostsItem(
    val categoryName: String? = null,
    val categoryNameAr: String? = null,
    val unit: PropertyItem? = null,
    val timeRange: String? = null,
    val author: Author? = null,
    val description: String? = null,
    val rate: Int? = null,
    val vendorImages: ImagesObject? = null
) : Parcelable {
    /** The provider who answers the request; mobile holds its phone numbers. */
    @Parcelize
    data class Author(val mobile: List<String>? = null) : Parcelable
}
