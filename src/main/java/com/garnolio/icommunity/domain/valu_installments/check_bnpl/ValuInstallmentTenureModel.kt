package com.garnolio.icommunity.domain.valu_installments.check_bnpl

/**
 * One ValU installment plan: its length in months, the monthly installment (emi), the plan's
 * admin fees, and whether it is the plan chosen.
 */
data class ValuInstallmentTenureModel(
    val tenorMonth: Int = 0,
    val emi: Double = 0.0,
    val adminFees: Double = 0.0,
    val selected: Boolean = false
)
