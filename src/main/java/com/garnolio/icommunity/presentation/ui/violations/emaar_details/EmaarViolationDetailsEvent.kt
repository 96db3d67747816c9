package com.garnolio.icommunity.presentation.ui.violations.emaar_details

/**
 * What the violation details screen asks its view model to do.
 */
sealed class EmaarViolationDetailsEvent {
    /** Pay the violation's fine at once. */
    object PayViolationBill : EmaarViolationDetailsEvent()
}
