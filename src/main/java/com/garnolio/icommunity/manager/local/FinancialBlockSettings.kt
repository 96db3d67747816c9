/*
 * Reads one block flag from the current community's stored financialBlock map on each call.
 */
package com.garnolio.icommunity.manager.local

/**
 * What unpaid dues still allow the user in the current community, from its stored
 * `financialBlock` (true = blocked).
 */
class FinancialBlockSettings(private val preferenceHelper: PreferenceHelper) {

    /**
     * Invitations are allowed unless the stored value is exactly true, so a missing community, map
     * or key allows them.
     */
    fun canInviteGuestToGate() = preferenceHelper.currentCommunity()?.financialBlock?.get(GATE_INVITATIONS) != true

    /** The keys of the financial block. */
    companion object {
        const val GATE_INVITATIONS = "gate_invitations"
    }
}
