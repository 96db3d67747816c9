package com.garnolio.icommunity.domain.beach_pass

/**
 * The server's answer to a new beach pass: the pass and its QR code.
 */
data class GenerateBeachQr(val id: String? = null, val qrCode: String? = null)
