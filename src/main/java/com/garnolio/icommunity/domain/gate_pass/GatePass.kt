package com.garnolio.icommunity.domain.gate_pass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A gate pass the user issued, with the QR code shown at the gate.
 */
@Parcelize
data class GatePass(val id: String? = null, val qrCode: String? = null) : Parcelable
