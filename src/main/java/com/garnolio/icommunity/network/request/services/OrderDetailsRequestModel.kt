package com.garnolio.icommunity.network.request.services

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * A new service request, permission request or complaint, sent as a multipart form: its texts,
 * its attachments and an optional voice note.
 */
class OrderDetailsRequestModel(
    val image: ArrayList<Any>? = null,
    val nameEn: RequestBody? = null,
    val nameAr: RequestBody? = null,
    val type: RequestBody? = null,
    val extraDetails: RequestBody? = null,
    val venderId: RequestBody? = null,
    val venderNameEn: RequestBody? = null,
    val venderNameAr: RequestBody? = null,
    val unitCode: RequestBody? = null,
    val unitId: RequestBody? = null,
    val mobileNumber: RequestBody? = null,
    val email: RequestBody? = null,
    val code: RequestBody? = null,
    val preferredDate: RequestBody? = null,
    val preferredTime: RequestBody? = null,
    val startDate: RequestBody? = null,
    val endDate: RequestBody? = null,
    val audio: MultipartBody.Part? = null,
    val lat: RequestBody? = null,
    val lng: RequestBody? = null
)
