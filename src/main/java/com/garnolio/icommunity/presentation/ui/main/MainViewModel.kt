/*
 * Backs the main screen with observable state: header values read from PreferenceHelper, a logout
 * status fed by the auth repository's flow, and a side-menu list built one feature key at a time.
 * A caller invokes updateNavigation once per feature key. Each recognised key appends a (visible,
 * destination id) pair to one shared list, which is then posted through navigationItems, so
 * observers receive the same growing list instance. Visibility comes from CommunitySettings,
 * LimitedProfileSettings, the flavor's application id and the stored owner properties.
 */
package com.garnolio.icommunity.presentation.ui.main

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import com.garnolio.icommunity.domain.common.Status
import com.garnolio.icommunity.manager.local.ApplicationID
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.FlavorParams
import com.garnolio.icommunity.manager.local.LimitedProfileSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.network.request.authentication.RefreshTokenRequestModel
import com.garnolio.icommunity.utils.HomeNavigation
import com.garnolio.mabanyEdris.R
import dagger.hilt.android.lifecycle.HiltViewModel
import livedata.SingleLiveEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import auth.AuthRepository as Repository
import resource.Resource
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt supplies all six constructor dependencies, and they are public vals, so code holding the
 * view model can reach the preference, settings and analytics objects directly.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    val preferenceHelper: PreferenceHelper,
    val repository: Repository,
    val resourceProvider: ResourceProvider,
    val communitySettings: CommunitySettings,
    val limitedProfileSettings: LimitedProfileSettings,
    val analytics: AnalyticsTracker
) : ViewModel() {
    /**
     * The header values are snapshots taken when the view model is created; later changes to the
     * stored preferences reach these LiveData only if something sets them again.
     */
    val userName = MutableLiveData<String>().apply { value = preferenceHelper.userName }
    /**
     * The unread count is held as the text "0", not as a number.
     */
    val unreadCount = MutableLiveData<String>().apply { value = "0" }
    val communityName = MutableLiveData<String>().apply { value = preferenceHelper.communityName }
    val resizedProfileImage =
        MutableLiveData<String>().apply { value = preferenceHelper.resizedProfileImage.toString() }

    /**
     * Each pair is (visible, navigation destination id). Hidden entries are kept in the list too,
     * so the menu consumer must check the Boolean rather than show every entry.
     */
    val navigationItems = MutableLiveData<ArrayList<Pair<Boolean, Int>>>()
    val navigationEvents = SingleLiveEvent<HomeNavigation>()
    /**
     * Receives, in order, every Resource<Status> that the repository flow emits during logout.
     */
    val logoutStatus = MutableLiveData<Resource<Status>>()

    // Collects the logout result flow and publishes each emitted status.
    fun logout(refreshTokenRequestModel: RefreshTokenRequestModel) {
        // The outer launch only starts the flow. launchIn starts a second coroutine in
        // viewModelScope that does the collecting, so both end when the view model is cleared.
        // viewModelScope runs on the main thread, which lets each emission be assigned with value
        // rather than postValue. Each call to logout starts another collector.
        viewModelScope.launch {
            repository.refreshToken(refreshTokenRequestModel).onEach {
                logoutStatus.value = it
            }.launchIn(viewModelScope)
        }
    }

    // Appends the menu entry for the given feature key (visibility, destination id) and publishes the list;
    // unknown keys only republish the current list.
    fun updateNavigation(featureKey: String) {
        val selectedCommunity =
            preferenceHelper.myCommunities.find { it.community_id == preferenceHelper.communityId }
        // Both sides are lowercased with Locale.ROOT, so matching ignores case and does not depend
        // on the device locale. For example, "Gate_Pass" and "gate_pass" both select the gate
        // passes entry.
        val item = when (featureKey.lowercase(Locale.ROOT)) {
            "ID_BADGE".lowercase(Locale.ROOT) -> {
                // This entry is hidden whenever FlavorParams.APP_ID equals the compared
                // ApplicationID constant, whatever the community setting says.
                val isVisible: Boolean =
                    FlavorParams.APP_ID != ApplicationID.Emaar.appID && communitySettings.showMyIdentityBadge()
                (isVisible to R.id.navigation_identity_badge)
            }
            "GATE_PASS".lowercase(Locale.ROOT) -> {
                // Several keys follow this pattern: the entry is shown only when the community
                // enables the feature and the limited-profile check returns false. With
                // showManageVisitors true and canInviteGuestToGate true, the result is (false,
                // gate passes).
                val isVisible: Boolean =
                    communitySettings.showManageVisitors() && !limitedProfileSettings.canInviteGuestToGate()
                (isVisible to R.id.navigation_gate_passes)
            }
            "BEACH_PASS".lowercase(Locale.ROOT) -> {
                val isVisible: Boolean =
                    communitySettings.showManageBeachPasses() && !limitedProfileSettings.canInviteGuestToBeach()
                (isVisible to R.id.navigation_beach_passes)
            }
            "ENTRY_PASS".lowercase(Locale.ROOT) -> {
                val isVisible: Boolean =
                    communitySettings.showEntryPasses() && !limitedProfileSettings.canSendEntryRequest()
                (isVisible to R.id.navigation_gate_entry_request)
            }
            "REQUESTS".lowercase(Locale.ROOT) -> {
                val isVisible =
                    communitySettings.canPostRequest() && !limitedProfileSettings.requestAndPermissionIsIncluded()
                (isVisible to R.id.navigation_requests_and_permissions)
            }
            "COMPLAINTS".lowercase(Locale.ROOT) -> {
                val isVisible: Boolean =
                    communitySettings.canPostIssues() && !limitedProfileSettings.showPostIssues()
                (isVisible to R.id.navigation_complaints)
            }
            "VIOLATIONS".lowercase(Locale.ROOT) -> {
                val isVisible: Boolean =
                    communitySettings.showViolations()
                (isVisible to R.id.navigation_violations)
            }
            "UTILITIES".lowercase(Locale.ROOT) -> {
                // Fixed false: the entry is still appended, but always as hidden.
                val isVisible: Boolean =
                    false
                (isVisible to R.id.navigation_utilities)
            }
            "PAYMENT_PLAN".lowercase(Locale.ROOT) -> {
                val isVisible: Boolean =
                    false
                (isVisible to R.id.navigation_financials)
            }
            "BILLS".lowercase(Locale.ROOT) -> {
                val isVisible: Boolean =
                    communitySettings.showInvoices()
                (isVisible to R.id.navigation_invoices)
            }
            "MAINTENANCE".lowercase(Locale.ROOT) -> {
                val isVisible: Boolean =
                    false
                (isVisible to R.id.navigation_maintenance)
            }
            "RESERVATION".lowercase(Locale.ROOT) -> {
                val isVisible: Boolean = communitySettings.shouldShowReservation()
                        && !limitedProfileSettings.canOpenReservations()
                (isVisible to R.id.navigation_reservation)
            }
            "TAP2MEET".lowercase(Locale.ROOT) -> {
                val isVisible: Boolean =
                    false
                (isVisible to R.id.navigation_tap2meet)
            }
            "MANAGE_USERS".lowercase(Locale.ROOT) -> {
                // Fixed true, independent of any setting.
                val isVisible: Boolean =
                    true
                (isVisible to R.id.navigation_gate_pass_listing)
            }
            "GOLF_SHUTTLE".lowercase(Locale.ROOT) -> {
                val isVisible: Boolean =
                    false
                (isVisible to R.id.navigation_golf_shuttle)
            }
            "MANAGE_PROPERTIES".lowercase(Locale.ROOT) -> {
                val isVisible: Boolean =
                    true
                (isVisible to R.id.navigation_manage_properties)
            }
            "BROKERAGE".lowercase(Locale.ROOT) -> {
                // A null ownerProperties gives null == true, which is false. Brokerage is
                // therefore hidden both when the property list is missing and when it is empty.
                val isVisible = communitySettings.showBrokerage() &&
                        preferenceHelper.ownerProperties?.isNotEmpty() == true
                (isVisible to R.id.navigation_brokerage)
            }
            "TRUCK_PERMITS".lowercase(Locale.ROOT) -> {
                val isVisible: Boolean = false
                (isVisible to R.id.navigation_truck_permits)
            }
            "BEACH_CONDITIONS".lowercase(Locale.ROOT) -> {
                val isVisible: Boolean = communitySettings.showBeachConditions()
                (isVisible to R.id.navigation_beach_conditions)
            }
            "COMMUNITY_INFO".lowercase(Locale.ROOT) -> {
                val isVisible: Boolean = true
                (isVisible to R.id.navigation_community_info)
            }
            "CONTACT_US".lowercase(Locale.ROOT) -> {
                val isVisible: Boolean =
                    false
                (isVisible to R.id.navigation_contact_us)
            }
            "HELP_CENTER".lowercase(Locale.ROOT) -> {
                val isVisible: Boolean = true
                (isVisible to R.id.navigate_help_center)
            }
            "PHONE_DIRECTORY".lowercase(Locale.ROOT) -> {
                // This uses the same destination id as CONTACT_US, so calling with both keys adds
                // two pairs that point to one destination.
                val isVisible: Boolean =
                    if (FlavorParams.APP_ID != ApplicationID.Emaar.appID) communitySettings.showContacts()
                    else false
                (isVisible
                        to R.id.navigation_contact_us)
            }
            else -> {
                // Unrecognised keys add nothing and return early. They still republish the current
                // list, so observers receive an update.
                navigationItems.postValue(navigationItemList)
                return
            }
        }
        // Repeating a key appends another pair: calling updateNavigation twice with "BILLS" leaves
        // two invoice entries.
        navigationItemList.add(item)
        // postValue hands over the same ArrayList that later calls keep changing. LiveData
        // delivers only the latest of several posts made before the main thread runs, and here
        // that is still the full accumulated list.
        navigationItems.postValue(navigationItemList)
    }

    /**
     * Although declared after the method, it is initialised during construction like the other
     * property initialisers, before any call can reach it. Nothing in this class clears it, so
     * entries build up for the view model's lifetime.
     */
    private val navigationItemList = ArrayList<Pair<Boolean, Int>>()

}
