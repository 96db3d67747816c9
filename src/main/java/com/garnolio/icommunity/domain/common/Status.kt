package com.garnolio.icommunity.domain.common

/**
 * The server's acknowledgement of a request: its message ("success" when it went through).
 */
data class Status(val message: String? = null)
