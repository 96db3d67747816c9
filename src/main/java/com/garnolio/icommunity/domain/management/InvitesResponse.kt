package com.garnolio.icommunity.domain.management

/**
 * The server's answer listing the user's invites of one kind: gate notifications, gate passes or
 * beach passes.
 */
data class InvitesResponse<T>(val invites: ArrayList<T>? = null)
