package com.garnolio.icommunity.domain.authentication

/**
 * A community the user belongs to: its names, the features it has switched on (`settings`), what
 * the user may not do there (`limitedProfile`, true = restricted), what unpaid dues block there
 * (`financialBlock`, true = blocked), how many days ahead beach passes go and the radius in which
 * gate invitations are checked, around its centre (`latitude`, `longitude`).
 */
data class Community(
    val community_id: String? = null,
    val community_name: String? = null,
    val community_name_ar: String? = null,
    val settings: Map<String, Boolean>? = null,
    val limitedProfile: Map<String, Boolean>? = null,
    val financialBlock: Map<String, Boolean>? = null,
    val beachMaxDays: Int? = null,
    val locationRadius: String? = null,
    val latitude: String? = null,
    val longitude: String? = null
)
