/*
 * Answers each feature switch by looking its key up in the current community's settings map. Every
 * public query goes through one lookup, which reads the user and the current community again
 * through PreferenceHelper on each call. Answers therefore follow a change of community without
 * this object being rebuilt. A missing user, community, settings map or key all read as off.
 */
package com.garnolio.icommunity.manager.local

/**
 * The features the current community has switched on, from its stored `settings`. A feature is
 * off unless the community switches it on.
 */
class CommunitySettings(private val preferenceHelper: PreferenceHelper) {

    fun showMyIdentityBadge() = isOn(IDENTITY_BADGE)
    fun showManageVisitors() = isOn(MANAGE_VISITORS)
    fun showManageBeachPasses() = isOn(BEACH_PASSES)
    fun showEntryPasses() = isOn(ENTRY_PASSES)
    fun canPostRequest() = isOn(REQUESTS)
    fun canPostIssues() = isOn(ISSUES)
    fun showViolations() = isOn(VIOLATIONS)
    fun showInvoices() = isOn(INVOICES)
    fun shouldShowReservation() = isOn(RESERVATIONS)
    fun showBrokerage() = isOn(BROKERAGE)
    fun showBeachConditions() = isOn(BEACH_CONDITIONS)
    fun showContacts() = isOn(CONTACTS)
    fun showMaps() = isOn(MAPS)
    fun showGuidelines() = isOn(GUIDELINES)
    fun canPostGeneralDiscussion() = isOn(GENERAL_DISCUSSION)
    fun shouldCheckInvitationLocation() = isOn(INVITATION_LOCATION)
    fun shouldEnableGateInvitationNationalId() = isOn(GATE_INVITATION_NATIONAL_ID)

    /**
     * Only a stored value equal to true switches a feature on; null or anything else reads as off.
     */
    private fun isOn(feature: String) = preferenceHelper.currentCommunity()?.settings?.get(feature) == true

    /** The keys of the community's settings. */
    companion object {
        /**
         * These strings are the map keys that isOn looks up. A key that doesn't match the stored
         * one silently turns its feature off, with no error.
         */
        const val IDENTITY_BADGE = "identity_badge"
        const val MANAGE_VISITORS = "manage_visitors"
        const val BEACH_PASSES = "beach_passes"
        const val ENTRY_PASSES = "entry_passes"
        const val REQUESTS = "requests"
        const val ISSUES = "issues"
        const val VIOLATIONS = "violations"
        const val INVOICES = "invoices"
        const val RESERVATIONS = "reservations"
        const val BROKERAGE = "brokerage"
        const val BEACH_CONDITIONS = "beach_conditions"
        const val CONTACTS = "contacts"
        const val MAPS = "maps"
        const val GUIDELINES = "guidelines"
        const val GENERAL_DISCUSSION = "general_discussion"
        const val INVITATION_LOCATION = "invitation_location"
        const val GATE_INVITATION_NATIONAL_ID = "gate_invitation_national_id"
    }
}
