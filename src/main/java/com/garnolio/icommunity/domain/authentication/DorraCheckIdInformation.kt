package com.garnolio.icommunity.domain.authentication

/**
 * The server's answer when it finds an owner in the community: the client code that the owner
 * then signs up with.
 */
data class DorraCheckIdInformation(val clientCode: String? = null)
