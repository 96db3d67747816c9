package com.garnolio.icommunity.domain.valu_installments.authentication_receipt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The further details of a ValU receipt: the customer's mobile, and the payment it paid and its
 * amount.
 */
@Parcelize
data class ValuAuthReceiptAdditionalDataModel(
    val mobile: String? = null,
    val paymentId: String? = null,
    val amount: String? = null
) : Parcelable
