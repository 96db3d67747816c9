package com.garnolio.icommunity.domain.discover

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A category of the Discover business listings.
 */
@Parcelize
data class Categories(val id: String? = null, val name: String? = null) : Parcelable
