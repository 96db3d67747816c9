package com.garnolio.icommunity.domain.discover

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A category as the Discover screens pass it between them.
 */
@Parcelize
data class CategoryItem(val id: String? = null, val name: String? = null) : Parcelable
