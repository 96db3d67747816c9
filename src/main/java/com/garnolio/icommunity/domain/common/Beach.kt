package com.garnolio.icommunity.domain.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One of the community's beaches, as the beach conditions list shows it.
 */
@Parcelize
data class Beach(val id: String? = null, val name: String? = null) : Parcelable
