package com.garnolio.icommunity.domain.valu_installments.authentication_receipt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The receipt of a ValU installment purchase.
 */
@Parcelize
data class ValuAuthReceiptDataModel @JvmOverloads constructor(
    val valuAuthReceiptAdditionalDataModel: ValuAuthReceiptAdditionalDataModel? = null
) : Parcelable
