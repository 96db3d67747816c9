package com.garnolio.icommunity.domain.management

import com.garnolio.icommunity.domain.common.ImagesObject

/**
 * A person who lives in or rents one of the user's units: a household member or a tenant, with
 * who added them and the dates of a rent.
 */
data class UnitUser(
    val id: String? = null,
    val source: String? = null,
    val status: String? = null,
    val addedByDataModel: AddedBy? = null,
    val imagesObject: ImagesObject? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val startDateString: String? = null,
    val endDateString: String? = null,
    val userTypeName: String? = null
) {
    /** Who added the person: an admin or an owner. */
    data class AddedBy(val userType: String? = null)
}
