package com.garnolio.icommunity.domain.discover

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A business of the Discover listings.
 */
@Parcelize
data class BusinessListingData(val id: String? = null, val name: String? = null) : Parcelable
