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
) {
    /** The form's parts: each text that is set, the attachments that are files, and the voice note. */
    fun parts(): List<MultipartBody.Part> = listOf(
        "nameEn" to nameEn, "nameAr" to nameAr, "type" to type, "extraDetails" to extraDetails,
        "venderId" to venderId, "venderNameEn" to venderNameEn, "venderNameAr" to venderNameAr,
        "unitCode" to unitCode, "unitId" to unitId, "mobileNumber" to mobileNumber, "email" to email,
        "code" to code, "preferredDate" to preferredDate, "preferredTime" to preferredTime,
        "startDate" to startDate, "endDate" to endDate, "lat" to lat, "lng" to lng
    ).mapNotNull { (name, value) -> value?.let { MultipartBody.Part.createFormData(name, null, it) } } +
        image.orEmpty().filterIsInstance<MultipartBody.Part>() + listOfNotNull(audio)
}
