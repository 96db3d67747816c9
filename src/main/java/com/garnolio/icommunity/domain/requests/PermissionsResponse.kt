package com.garnolio.icommunity.domain.requests

import com.garnolio.icommunity.domain.service.ServicesItem

/**
 * The server's answer listing the permissions a vendor offers.
 */
data class PermissionsResponse(
    val permissionItems: List<ServicesItem>? = null
)
