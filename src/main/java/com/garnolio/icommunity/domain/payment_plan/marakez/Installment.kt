package com.garnolio.icommunity.domain.payment_plan.marakez

/**
 * One installment of an associate (Marakez) payment plan: its kind, date, amount and what is paid.
 */
data class Installment(
    val type: String? = null,
    val installmentDate: String? = null,
    val amount: String? = null,
    val paidAmount: String? = null
)
