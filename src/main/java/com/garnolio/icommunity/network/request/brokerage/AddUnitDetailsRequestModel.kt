package com.garnolio.icommunity.network.request.brokerage

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * A unit offered for rent, sent as a multipart form: its photos, its details and features, and
 * the owner's contact.
 */
class AddUnitDetailsRequestModel(
    val image: ArrayList<MultipartBody.Part>? = null,
    val unitId: RequestBody? = null,
    val city: RequestBody? = null,
    val town: RequestBody? = null,
    val district: RequestBody? = null,
    val bedrooms: RequestBody? = null,
    val bathroom: RequestBody? = null,
    val bathrooms: RequestBody? = null,
    val bathroomss: RequestBody? = null,
    val price: RequestBody? = null,
    val rentTerm: RequestBody? = null,
    val description: RequestBody? = null,
    val features: ArrayList<RequestBody?>? = null,
    val inspectionDates: RequestBody? = null,
    val userName: RequestBody? = null,
    val userEmail: RequestBody? = null,
    val userPhone: RequestBody? = null,
    val userType: RequestBody? = null
)
