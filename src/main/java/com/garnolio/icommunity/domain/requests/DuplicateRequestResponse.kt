package com.garnolio.icommunity.domain.requests

/**
 * The server's answer to whether a unit already has an open request.
 */
data class DuplicateRequestResponse(
    val duplicateRequestFlag: Boolean? = null
)
