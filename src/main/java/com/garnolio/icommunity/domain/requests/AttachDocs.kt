package com.garnolio.icommunity.domain.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A document attached to a permission: its name and where the server keeps it.
 */
@Parcelize
data class AttachDocs(
    val name: String? = null,
    val url: String? = null
) : Parcelable
