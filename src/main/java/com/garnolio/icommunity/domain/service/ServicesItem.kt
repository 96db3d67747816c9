package com.garnolio.icommunity.domain.service

import android.os.Parcelable
import com.garnolio.icommunity.domain.requests.AttachDocs
import kotlinx.parcelize.Parcelize

/**
 * A vendor, a service or a permission it offers: its names, its kind ("request", "schedule" or
 * "security"), its code, whether an attachment is required, its delivery schedule and the
 * documents attached to it.
 */
@Parcelize
data class ServicesItem(
    val id: String? = null,
    val title: String? = null,
    val titleAr: String? = null,
    val type: String? = null,
    val code: String? = null,
    val imageMandatory: Boolean? = null,
    val schedule: Schedule? = null,
    val attachDocs: List<AttachDocs>? = null
) : Parcelable
