package com.garnolio.icommunity.domain.payment_plan.payment_plan_summary

/**
 * The summary of a unit's payment plan, one entry per plan.
 */
data class PaymentPlanSummary(val data: List<PaymentPlanSummaryItem>? = null)
