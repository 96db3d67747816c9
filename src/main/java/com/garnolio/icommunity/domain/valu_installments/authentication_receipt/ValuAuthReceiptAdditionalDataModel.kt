package com.garnolio.icommunity.domain.valu_installments.authentication_receipt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The further details of a ValU receipt.
 */
@Parcelize
class ValuAuthReceiptAdditionalDataModel : Parcelable
