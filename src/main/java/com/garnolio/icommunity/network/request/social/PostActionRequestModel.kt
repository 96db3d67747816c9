package com.garnolio.icommunity.network.request.social

/**
 * What the app sends to act on a record by its id: open, delete or rate it (rate from 1 to 5).
 */
class PostActionRequestModel(var id: String? = null, var rate: String? = null)
