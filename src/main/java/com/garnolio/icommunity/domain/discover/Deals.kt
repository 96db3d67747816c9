package com.garnolio.icommunity.domain.discover

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An offer or deal that a business of the community makes.
 */
@Parcelize
data class Deals(val id: String? = null, val title: String? = null) : Parcelable
