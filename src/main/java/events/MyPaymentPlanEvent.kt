/*
 * Two singleton events with no payload: one lists the units and one fetches the summary.
 */
package events

/**
 * What the my-payment-plan screen asks its view model to do.
 */
sealed class MyPaymentPlanEvent {
    object ListUnits : MyPaymentPlanEvent()
    object FetchSummary : MyPaymentPlanEvent()
}
