package com.garnolio.icommunity.network.request.management

/**
 * What the app sends to make a person of a unit its delegate, or to take that back: the person's id.
 */
class DelegateRequestModel(var id: String? = null)
