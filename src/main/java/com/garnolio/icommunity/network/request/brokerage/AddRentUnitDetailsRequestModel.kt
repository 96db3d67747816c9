package com.garnolio.icommunity.network.request.brokerage

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A unit the owner is putting up for rent, as the listing screens fill it in and pass it on to the
 * contact details screen: its photos, details and features.
 */
@Parcelize
data class AddRentUnitDetailsRequestModel(
    val image: List<Bitmap> = emptyList(),
    val unitId: String? = null,
    val unitName: String? = null,
    val unitType: String? = null,
    val type: String? = null,
    val bedrooms: String? = null,
    val bathrooms: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val estimatedPrice: String? = null,
    val rentTerm: String? = null,
    val description: String? = null,
    val features: List<String?> = emptyList(),
    val inspectionDates: String? = null
) : Parcelable
