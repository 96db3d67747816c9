package com.garnolio.icommunity.domain.payment_plan.payment_plan_summary

/**
 * One entry of a payment plan summary.
 */
class PaymentPlanSummaryItem
