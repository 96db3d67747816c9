package com.garnolio.icommunity.domain.service.open_close

import android.os.Parcelable
import com.garnolio.icommunity.domain.common.ImagesObject
import com.garnolio.icommunity.domain.common.PropertyItem
import kotlinx.parcelize.Parcelize

/**
 * A service request the user made: its category, unit, time range, the provider's contact and
 * the rating given once it was done (0 or -1 when none); for a request or a permission also its
 * titles, kind ("request", "schedule" or "security") and status, and for an order the items
 * ordered and the final price; when it was requested and when it is planned (server dates).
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
    val vendorImages: ImagesObject? = null,
    val title: String? = null,
    val titleAr: String? = null,
    val pType: String? = null,
    val status: String? = null,
    val items: List<OrderItem>? = null,
    val finalPrice: String? = null,
    val requestTime: String? = null,
    val plannedDate: String? = null
) : Parcelable {
    /** The provider who answers the request; mobile holds its phone numbers. */
    @Parcelize
    data class Author(val mobile: List<String>? = null) : Parcelable

    /** One line of an order: what, how many and at what price. */
    @Parcelize
    data class OrderItem(
        val name: String? = null,
        val quantity: Int? = null,
        val price: String? = null
    ) : Parcelable
}
