package com.garnolio.icommunity.domain.beach_pass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A beach pass the user issued, with the QR code shown at the beach.
 */
@Parcelize
data class ValtaToInvites(val id: String? = null, val qrCode: String? = null) : Parcelable
