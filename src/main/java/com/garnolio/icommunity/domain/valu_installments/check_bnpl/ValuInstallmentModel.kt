/*
 * The buy-now-pay-later answer is nested: the response holds data, which holds the result, which
 * holds the list of payment options and their tenures.
 */
package com.garnolio.icommunity.domain.valu_installments.check_bnpl

/**
 * The answer to a ValU buy-now-pay-later check: the payment options open to the customer.
 */
data class ValuInstallmentModel(val data: ValuInstallmentDataModel? = null)

/**
 * This wrapper holds only the result, which is null when the server sends none.
 */
data class ValuInstallmentDataModel(val valuInstallmentResultModel: ValuInstallmentResultModel? = null)

/**
 * The list may be null as well as empty, so readers must handle both.
 */
data class ValuInstallmentResultModel(
    val valuInstallmentPaymentOptionModels: List<ValuInstallmentPaymentOptionModel>? = null
)

/**
 * A payment option; error is set when the customer cannot pay this way (e.g. not registered).
 * Otherwise it holds the amount and the plans (tenures) it can be paid in.
 */
data class ValuInstallmentPaymentOptionModel(
    val error: String? = null,
    val amount: String? = null,
    val tenures: List<ValuInstallmentTenureModel>? = null
)
