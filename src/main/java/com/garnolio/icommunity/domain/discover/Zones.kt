package com.garnolio.icommunity.domain.discover

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A zone of the community that Discover groups its businesses by.
 */
@Parcelize
data class Zones(val id: String? = null, val name: String? = null) : Parcelable
