/*
 * Each public method looks one key up in the current community's stored limitedProfile map, again
 * on every call. REQUESTS and ISSUES share their strings with the keys of CommunitySettings but
 * are read from a different map.
 */
package com.garnolio.icommunity.manager.local

/**
 * What the user's profile may not do in the current community, from its stored `limitedProfile`:
 * each answer is true when that is restricted. Nothing is restricted unless stored so.
 */
class LimitedProfileSettings(private val preferenceHelper: PreferenceHelper) {

    fun canInviteGuestToGate() = isRestricted(GATE_INVITATIONS)
    fun canInviteGuestToBeach() = isRestricted(BEACH_INVITATIONS)
    fun canSendEntryRequest() = isRestricted(ENTRY_REQUESTS)
    fun requestAndPermissionIsIncluded() = isRestricted(REQUESTS)
    fun showPostIssues() = isRestricted(ISSUES)
    fun canOpenReservations() = isRestricted(RESERVATIONS)

    /**
     * Only a stored true counts, so a missing community, map or key reads as not restricted.
     */
    private fun isRestricted(feature: String) =
        preferenceHelper.currentCommunity()?.limitedProfile?.get(feature) == true

    /** The keys of the user's restrictions. */
    companion object {
        const val GATE_INVITATIONS = "gate_invitations"
        const val BEACH_INVITATIONS = "beach_invitations"
        const val ENTRY_REQUESTS = "entry_requests"
        const val REQUESTS = "requests"
        const val ISSUES = "issues"
        const val RESERVATIONS = "reservations"
    }
}
