package com.garnolio.icommunity.domain.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One of the user's properties (units) in a community.
 */
@Parcelize
data class PropertyItem @JvmOverloads constructor(
    val unitName: String? = null,
    val unitId: String? = null,
    var externalId: String? = null,
    val accountId: String? = null,
    val status: String? = null,
    val unitType: String? = null,
    val communityId: String? = null,
    val communityName: String? = null,
    val userType: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val isOwner: Boolean? = null,
    /** The user's role in the unit: 0 owner, 2 tenant. */
    val memberType: Int? = null
) : Parcelable
