package com.garnolio.icommunity.domain.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A vendor, a service or a permission it offers: its names, its kind ("request", "schedule" or
 * "security"), its code, whether an attachment is required, and its delivery schedule.
 */
@Parcelize
data class ServicesItem(
    val id: String? = null,
    val title: String? = null,
    val titleAr: String? = null,
    val type: String? = null,
    val code: String? = null,
    val imageMandatory: Boolean? = null,
    val schedule: Schedule? = null
) : Parcelable
