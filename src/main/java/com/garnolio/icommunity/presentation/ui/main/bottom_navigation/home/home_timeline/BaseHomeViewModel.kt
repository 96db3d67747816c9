/*
 * Builds the shared state behind a home timeline screen, which concrete subclasses extend. It
 * exposes Compose state holders, LiveData events and a StateFlow for three shortcut slots, the
 * post list, profile images and the notification and version results. loadShortcuts reads three
 * saved shortcut names from preferenceHelper and passes each one, with its slot, to addShortcut.
 * addShortcut matches the name without regard to case and checks communitySettings and
 * limitedProfileSettings; if the checks pass, it fills that slot's title, type, icon and analytics
 * label. loadNotificationsAndVersion and getProfileImages start flow collectors in viewModelScope
 * that write their results into this shared state until the ViewModel is cleared.
 */
package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import resource.Resource

import com.garnolio.icommunity.domain.common.ImagesObject
import com.garnolio.icommunity.domain.common.ProfileImage
import com.garnolio.icommunity.domain.social.PostItem
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.LimitedProfileSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.utils.ShortcutPosition
import com.garnolio.icommunity.utils.ShortcutType
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R

import posts.PostsRepository as SocialRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import analytics.AnalyticsTracker

import auth.AuthRepository as AuthenticationRepository

/**
 * Every dependency except savedStateHandle and analytics is a public property, so subclasses and
 * callers can reach the repositories and settings objects directly. addShortcut only ever writes a
 * slot and never resets one. A slot whose checks fail therefore keeps its earlier value, or its
 * initial empty title, null type and -1 icon.
 */
abstract class BaseHomeViewModel(
    val preferenceHelper: PreferenceHelper,
    val socialRepository: SocialRepository,
    val authenticationRepository: AuthenticationRepository,
    savedStateHandle: SavedStateHandle,
    val resourceProvider: ResourceProvider,
    val communitySettings: CommunitySettings,
    val limitedProfileSettings: LimitedProfileSettings,
    private val analytics: AnalyticsTracker,
) : ViewModel() {

    /**
     * This is read once at construction. A later change to the language stored in preferenceHelper
     * does not appear here unless something assigns a new value.
     */
    val selectedLanguage = mutableStateOf(preferenceHelper.selectedLanguage)
    /**
     * This holds the status of the latest profile image emission from getProfileImages, including
     * non-success statuses. It stays null until the first emission arrives.
     */
    val profileImagesError = mutableStateOf<Status?>(null)
    /**
     * This starts at Status.DEFAULT. Nothing in this class assigns it after construction.
     */
    val profileImagesStatus: MutableState<Status> = mutableStateOf(Status.DEFAULT)

    /**
     * This is a StateFlow, unlike the Compose holders around it, so collectors outside Compose can
     * observe it. It starts false.
     */
    val isLoading = MutableStateFlow(false)
    /**
     * Each slot type stays null until addShortcut accepts a shortcut for that position. A null
     * type next to an empty title means the slot was never filled.
     */
    var firstShortcutType: ShortcutType? = null
    var secondShortcutType: ShortcutType? = null
    var thirdShortcutType: ShortcutType? = null

    /**
     * Titles are localized strings from resourceProvider, written only by addShortcut, and they
     * start empty.
     */
    val firstShortcutTitle = mutableStateOf("")
    val secondShortcutTitle = mutableStateOf("")
    val thirdShortcutTitle = mutableStateOf("")
    // Analytics labels of the first, second and third shortcut
    val firstShortcutAnalyticsLabel = mutableStateOf("")
    /**
     * These are written in the same branch as the matching title, type and icon. A filled slot
     * therefore always has a non-empty label.
     */
    val secondShortcutAnalyticsLabel = mutableStateOf("")
    val thirdShortcutAnalyticsLabel = mutableStateOf("")
    /**
     * This LiveData has no value until refreshGeneralDiscussionPermission runs. Observers get
     * nothing before that call.
     */
    val generalDiscussionPermission = MutableLiveData<Boolean>()
    /**
     * This is a plain flag with no observers. Nothing in this class sets it, so whoever reads it
     * decides when it becomes true.
     */
    var shortcutsLoaded = false

    /**
     * This event LiveData stays without a value until it is assigned from outside this class.
     */
    val versionEvent = MutableLiveData<Boolean>()
    /**
     * -1 marks a slot with no icon. Otherwise the slot holds the drawable resource id assigned by
     * addShortcut.
     */
    val firstShortcutIcon = mutableStateOf(-1)
    val secondShortcutIcon = mutableStateOf(-1)
    val thirdShortcutIcon = mutableStateOf(-1)
    /**
     * This has no value until assigned from outside this class. Notification state found by
     * loadNotificationsAndVersion goes to preferenceHelper, not here.
     */
    val notificationsEvent = MutableLiveData<Boolean>()



    /**
     * Each launch only calls launchIn, which starts a separate collector in viewModelScope and
     * returns at once. The collectors then run until the ViewModel is cleared. Calling this method
     * again adds more collectors instead of replacing the old ones, so each emission is handled
     * once per call.
     */
    fun loadNotificationsAndVersion() {
        viewModelScope.apply {
            launch {
                // The rules for each emission are as follows. If the list has at least one entry
                // with seen == false, the counter becomes "1" and the flag becomes true. If every
                // entry is seen or has a null seen, nothing is written and the previous counter
                // and flag stay. If the list is null or empty, the counter is reset to "0" and the
                // flag to false.
                this@BaseHomeViewModel.authenticationRepository.getNotifications().onEach {
                    // Example: a list [seen=true, seen=false, seen=null] skips the first and third
                    // entries and sets "1" and true for the second. With two unseen entries, the
                    // same two writes simply repeat.
                    if (!it.data?.notificationModelDetailsResponseModels.isNullOrEmpty()) {
                        val notificationResponse = it.data?.notificationModelDetailsResponseModels
                        if (notificationResponse != null) {
                            for (notificationModel in notificationResponse) {
                                // Entries whose seen value is null are treated like seen ones and
                                // never raise the counter.
                                if (notificationModel?.seen != null) {
                                    if (!notificationModel.seen!!) {
                                        this@BaseHomeViewModel.preferenceHelper.setNotificationCounter("1")
                                        this@BaseHomeViewModel.preferenceHelper.isNotificationHasValue().value = true
                                    }
                                }
                            }
                        }
                    } else {
                        // This branch also covers emissions whose data is null, so a response with
                        // no data clears the counter and flag just as an empty list does.
                        preferenceHelper.setNotificationCounter("0")
                        this@BaseHomeViewModel.preferenceHelper.isNotificationHasValue()
                            .setValue(false)
                    }
                }.launchIn(viewModelScope)
            }

            launch {
                // Every emission is stored as it arrives, so versionState can also hold loading or
                // error resources, not only a final result.
                this@BaseHomeViewModel.authenticationRepository.getVersion()
                    .onEach { m ->
                        versionState.value = m
                    }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * This event and the two below it start with no value. Nothing in this class writes them.
     */
    val postsEvent = MutableLiveData<Boolean>()

    val refreshEvent = MutableLiveData<Boolean>()
    val loadingEvent = MutableLiveData<Boolean>()
    /**
     * The whole list is replaced rather than mutated in place, so Compose sees a new value and
     * recomposes. getProfileImages relies on this when it swaps in updated authors.
     */
    val posts = mutableStateOf(emptyList<PostItem>())

    /**
     * This list of string pairs is declared as a var, so callers may replace the list itself as
     * well as its contents.
     */
    var communityNames = ArrayList<Pair<String, String>>()
    /**
     * This is a cache of userId paired with that user's images, appended on each successful
     * profile image load. It does no duplicate check, so loading the same user twice adds two
     * entries.
     */
    val profileImages = ArrayList<Pair<String, ImagesObject>>()

    /**
     * This search text is plain mutable state. Compose does not observe changes to it.
     */
    var query = ""

    /**
     * This holds the latest Resource emitted by getVersion, or null before the first emission. Its
     * wildcard type means readers must cast the data.
     */
    val versionState = mutableStateOf<Resource<*>?>(null)

    /**
     * This holds the latest profile image Resource, whatever its status. Readers should check
     * status before using data.
     */
    val profileImagesState = mutableStateOf<Resource<ProfileImage>?>(null)

    /**
     * This reads the current community setting at the moment it is called. It must be called again
     * after the settings change, because the LiveData does not track them.
     */
    fun refreshGeneralDiscussionPermission() {
        generalDiscussionPermission.value = communitySettings.canPostGeneralDiscussion()
    }

    /**
     * Although this is suspend, it only attaches a collector with launchIn and returns without
     * waiting for any result. Results arrive later through profileImagesState, profileImagesError,
     * profileImages and posts.
     */
    suspend fun getProfileImages(userId: String, communityId: String) {
        this.socialRepository.getProfileImage(userId, communityId)
            .onEach { profileImageModel ->

                profileImagesState.value = profileImageModel

                // The status is copied for every emission, so a loading or error status replaces
                // an earlier success here.
                profileImagesError.value = profileImageModel.status


                // Only successful emissions touch the cache and the post list. Loading and error
                // emissions update just the two state holders above.
                if (profileImageModel.status == Status.SUCCESS) {
                    profileImages.add(Pair(
                        userId,
                        profileImageModel.data?.imagesObjects!!)
                    )
                    // Example: posts [P1 by u1, P2 by u2] with userId u1 becomes [P1' with u1's
                    // new images, P2]. P2 is the same object, and the order and size of the list
                    // stay the same.
                    posts.value = ArrayList(posts.value.map {
                        if (it.author?.userId == userId) {
                            // copy keeps every other author and post field, changing only images.
                            // A post whose author is null never matches, because null does not
                            // equal userId.
                            it.copy(author = it.author?.copy(images = profileImageModel.data?.imagesObjects))
                        } else {
                            it
                        }
                    })


                }
            }.launchIn(viewModelScope)
    }

    /**
     * The slots are filled in the fixed order FIRST, SECOND, THIRD. If preferenceHelper.shortcuts
     * is null, all three calls receive null and return without changing any slot.
     */
    fun loadShortcuts() {
        addShortcut(preferenceHelper.shortcuts?.shortcut1, ShortcutPosition.FIRST)
        addShortcut(preferenceHelper.shortcuts?.shortcut2, ShortcutPosition.SECOND)
        addShortcut(preferenceHelper.shortcuts?.shortcut3, ShortcutPosition.THIRD)
    }

    /**
     * The shortcut name is matched by lowercasing both sides, so "gate pass" and "GATE PASS" both
     * select the Gate Pass branch. A name that matches no branch falls through the when and
     * changes nothing. The "My payment plan", "Appointment" and "SDK external" names return
     * explicitly, so they can never fill a slot.
     */
    fun addShortcut(shortcut: String?, shortcutPosition: ShortcutPosition) {
        val c = preferenceHelper.myCommunities.firstOrNull {
            it.community_id == preferenceHelper.communityId
        }
        when {
            // A missing saved name leaves the slot untouched, not cleared.
            shortcut == null -> {
                return
            }
            "ID Badge".lowercase() == shortcut.lowercase() -> {

                // Any ShortcutPosition other than the three handled values returns without effect.
                // This else branch is shared by every shortcut branch below.
                when (shortcutPosition) {
                    ShortcutPosition.FIRST -> {

                        // The identity badge depends only on the community setting.
                        // limitedProfileSettings is not consulted for it.
                        if (!communitySettings.showMyIdentityBadge()) {
                            return
                        }
                        firstShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_identity_badge)
                        firstShortcutType = ShortcutType.ID_BADGE
                        firstShortcutIcon.value = R.drawable.ic_shortcut_id_badge
                        // Each position writes its analytics label to its own holder: FIRST to
                        // firstShortcutAnalyticsLabel, SECOND to secondShortcutAnalyticsLabel and THIRD to
                        // thirdShortcutAnalyticsLabel. Keep that mapping if a new shortcut branch is
                        // added.
                        firstShortcutAnalyticsLabel.value = "Shortcut Identity"
                    }
                    ShortcutPosition.SECOND -> {
                        if (!communitySettings.showMyIdentityBadge()) {
                            return
                        }
                        secondShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_identity_badge)

                        secondShortcutType = ShortcutType.ID_BADGE
                        secondShortcutIcon.value = R.drawable.ic_shortcut_id_badge
                        secondShortcutAnalyticsLabel.value = "Shortcut Identity"
                    }
                    ShortcutPosition.THIRD -> {
                        if (!communitySettings.showMyIdentityBadge()) {
                            return
                        }
                        thirdShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_identity_badge)
                        thirdShortcutType = ShortcutType.ID_BADGE
                        thirdShortcutIcon.value = R.drawable.ic_shortcut_id_badge
                        thirdShortcutAnalyticsLabel.value = "Shortcut Identity"
                    }
                    else -> return
                }
            }
            "Requests".lowercase() == shortcut.lowercase() -> {
                when (shortcutPosition) {
                    ShortcutPosition.FIRST -> {

                        // The slot is skipped when the community disallows requests or when
                        // requestAndPermissionIsIncluded returns true. It is filled only when
                        // canPostRequest is true and that check is false.
                        if (!communitySettings.canPostRequest() || limitedProfileSettings.requestAndPermissionIsIncluded()) {
                            return
                        }
                        firstShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_requests_and_permissions)
                        firstShortcutType = ShortcutType.REQUESTS
                        firstShortcutIcon.value = R.drawable.ic_shortcut_requests
                        firstShortcutAnalyticsLabel.value = "Shortcut Request"
                    }
                    ShortcutPosition.SECOND -> {
                        if (!communitySettings.canPostRequest() || limitedProfileSettings.requestAndPermissionIsIncluded()) {
                            return
                        }
                        secondShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_requests_and_permissions)
                        secondShortcutIcon.value = R.drawable.ic_shortcut_requests
                        secondShortcutType = ShortcutType.REQUESTS
                        secondShortcutAnalyticsLabel.value = "Shortcut Request"
                    }
                    ShortcutPosition.THIRD -> {
                        if (!communitySettings.canPostRequest() || limitedProfileSettings.requestAndPermissionIsIncluded()) {
                            return
                        }
                        thirdShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_requests_and_permissions)
                        thirdShortcutType = ShortcutType.REQUESTS
                        thirdShortcutIcon.value = R.drawable.ic_shortcut_requests
                        thirdShortcutAnalyticsLabel.value = "Shortcut Request"
                    }
                    else -> return
                }
            }
            "Gate Pass".lowercase() == shortcut.lowercase() -> {
                when (shortcutPosition) {
                    ShortcutPosition.FIRST -> {

                        // The slot is skipped when showManageVisitors is false or
                        // canInviteGuestToGate returns true. Both conditions must be clear for the
                        // gate pass slot to fill.
                        if (!communitySettings.showManageVisitors() || limitedProfileSettings.canInviteGuestToGate()) {
                            return
                        }
                        firstShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_gate_passes)
                        firstShortcutType = ShortcutType.GATE_PASS
                        firstShortcutIcon.value = R.drawable.ic_shortcut_gate_pass
                        firstShortcutAnalyticsLabel.value = "Shortcut Gate Pass"
                    }
                    ShortcutPosition.SECOND -> {
                        if (!communitySettings.showManageVisitors() || limitedProfileSettings.canInviteGuestToGate()) {
                            return
                        }
                        secondShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_gate_passes)
                        secondShortcutType = ShortcutType.GATE_PASS
                        secondShortcutIcon.value = R.drawable.ic_shortcut_gate_pass
                        secondShortcutAnalyticsLabel.value = "Shortcut Gate Pass"
                    }
                    ShortcutPosition.THIRD -> {
                        if (!communitySettings.showManageVisitors() || limitedProfileSettings.canInviteGuestToGate()) {
                            return
                        }
                        thirdShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_gate_passes)
                        thirdShortcutType = ShortcutType.GATE_PASS
                        thirdShortcutIcon.value = R.drawable.ic_shortcut_gate_pass
                        thirdShortcutAnalyticsLabel.value = "Shortcut Gate Pass"
                    }
                    else -> return
                }
            }
            "Beach Pass".lowercase() == shortcut.lowercase() -> {
                when (shortcutPosition) {
                    ShortcutPosition.FIRST -> {

                        // The slot is skipped when showManageBeachPasses is false or
                        // canInviteGuestToBeach returns true.
                        if (!communitySettings.showManageBeachPasses() || limitedProfileSettings.canInviteGuestToBeach()) {
                            return
                        }
                        firstShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_beach_passes)
                        firstShortcutType = ShortcutType.BEACH_PASS
                        firstShortcutIcon.value = R.drawable.ic_shortcut_beach_pass
                        firstShortcutAnalyticsLabel.value = "Shortcut Beach Pass"
                    }
                    ShortcutPosition.SECOND -> {
                        if (!communitySettings.showManageBeachPasses() || limitedProfileSettings.canInviteGuestToBeach()) {
                            return
                        }
                        secondShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_beach_passes)
                        secondShortcutType = ShortcutType.BEACH_PASS
                        secondShortcutIcon.value = R.drawable.ic_shortcut_beach_pass
                        secondShortcutAnalyticsLabel.value = "Shortcut Beach Pass"
                    }
                    ShortcutPosition.THIRD -> {
                        if (!communitySettings.showManageBeachPasses() || limitedProfileSettings.canInviteGuestToBeach()) {
                            return
                        }
                        thirdShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_beach_passes)
                        thirdShortcutType = ShortcutType.BEACH_PASS
                        thirdShortcutIcon.value = R.drawable.ic_shortcut_beach_pass
                        thirdShortcutAnalyticsLabel.value = "Shortcut Beach Pass"
                    }
                    else -> return
                }
            }
            "My payment plan".lowercase() == shortcut.lowercase() -> return
            "My Bills".lowercase() == shortcut.lowercase() -> {
                when (shortcutPosition) {
                    ShortcutPosition.FIRST -> {
                        // Bills depend only on showInvoices. No limited-profile check applies to
                        // them.
                        if (!communitySettings.showInvoices()) {
                            return
                        }
                        firstShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_invoices)
                        firstShortcutType = ShortcutType.MY_BILLS
                        firstShortcutIcon.value = R.drawable.ic_shortcut_bills
                        firstShortcutAnalyticsLabel.value = "Shortcut Bills"
                    }
                    ShortcutPosition.SECOND -> {
                        if (!communitySettings.showInvoices()) {
                            return
                        }
                        secondShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_invoices)
                        secondShortcutType = ShortcutType.MY_BILLS
                        secondShortcutIcon.value = R.drawable.ic_shortcut_bills
                        secondShortcutAnalyticsLabel.value = "Shortcut Bills"
                    }
                    ShortcutPosition.THIRD -> {

                        if (!communitySettings.showInvoices()) {
                            return
                        }
                        thirdShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_invoices)
                        thirdShortcutType = ShortcutType.MY_BILLS
                        thirdShortcutIcon.value = R.drawable.ic_shortcut_bills
                        thirdShortcutAnalyticsLabel.value = "Shortcut Bills"
                    }
                    else -> return
                }
            }
            "Reservation".lowercase() == shortcut.lowercase() -> {
                when (shortcutPosition) {
                    ShortcutPosition.FIRST -> {
                        // The slot is skipped when shouldShowReservation is false or
                        // canOpenReservations returns true.
                        if (!communitySettings.shouldShowReservation() || limitedProfileSettings.canOpenReservations()) {
                            return
                        }
                        firstShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_reservation)
                        firstShortcutType = ShortcutType.RESERVATION
                        firstShortcutIcon.value = R.drawable.ic_shortcut_reservation
                        firstShortcutAnalyticsLabel.value = "Shortcut Reservation"
                    }
                    ShortcutPosition.SECOND -> {
                        if (!communitySettings.shouldShowReservation() || limitedProfileSettings.canOpenReservations()) {
                            return
                        }


                        secondShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_reservation)
                        secondShortcutIcon.value = R.drawable.ic_shortcut_reservation
                        secondShortcutType = ShortcutType.RESERVATION
                        secondShortcutAnalyticsLabel.value = "Shortcut Reservation"
                    }
                    ShortcutPosition.THIRD -> {

                        if (!communitySettings.shouldShowReservation() || limitedProfileSettings.canOpenReservations()) {
                            return
                        }
                        thirdShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_reservation)
                        thirdShortcutIcon.value = R.drawable.ic_shortcut_reservation
                        thirdShortcutType = ShortcutType.RESERVATION
                        thirdShortcutAnalyticsLabel.value = "Shortcut Reservation"
                    }
                    else -> return
                }

            }
            "Phone Directory".lowercase() == shortcut.lowercase() -> {
                when (shortcutPosition) {
                    ShortcutPosition.FIRST -> {

                        // The slot fills when any of the three community sections is enabled. For
                        // example, maps false, guidelines false and contacts true still shows the
                        // community info shortcut. The slot is skipped only when all three are
                        // off.
                        if (!(communitySettings.showMaps() || communitySettings.showGuidelines() || communitySettings.showContacts())
                        ) {
                            return
                        }
                        firstShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_community_info)
                        firstShortcutType = ShortcutType.PHONE_DIRECTORY
                        firstShortcutIcon.value = R.drawable.ic_shortcut_directory
                        firstShortcutAnalyticsLabel.value = "Shortcut Community Info"
                    }
                    ShortcutPosition.SECOND -> {
                        if (!(communitySettings.showMaps() || communitySettings.showGuidelines() || communitySettings.showContacts())
                        ) {
                            return
                        }
                        secondShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_community_info)
                        secondShortcutType = ShortcutType.PHONE_DIRECTORY
                        secondShortcutIcon.value = R.drawable.ic_shortcut_directory
                        secondShortcutAnalyticsLabel.value = "Shortcut Community Info"
                    }
                    ShortcutPosition.THIRD -> {
                        if (!(communitySettings.showMaps() || communitySettings.showGuidelines() || communitySettings.showContacts())
                        ) {
                            return
                        }
                        thirdShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_community_info)
                        thirdShortcutType = ShortcutType.PHONE_DIRECTORY
                        thirdShortcutIcon.value = R.drawable.ic_shortcut_directory
                        thirdShortcutAnalyticsLabel.value = "Shortcut Community Info"
                    }
                    else -> return
                }

            }
            "Complaints".lowercase() == shortcut.lowercase() -> {
                when (shortcutPosition) {
                    ShortcutPosition.FIRST -> {
                        // The slot is skipped when canPostIssues is false or showPostIssues
                        // returns true.
                        if (!communitySettings.canPostIssues() || limitedProfileSettings.showPostIssues()) {
                            return
                        }
                        firstShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_complaints)
                        firstShortcutIcon.value = R.drawable.ic_shortcut_complaints
                        firstShortcutType = ShortcutType.COMPLAINTS
                        firstShortcutAnalyticsLabel.value = "Shortcut Complaints"
                    }
                    ShortcutPosition.SECOND -> {


                        if (!communitySettings.canPostIssues() || limitedProfileSettings.showPostIssues()) {
                            return
                        }
                        secondShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_complaints)
                        secondShortcutIcon.value = R.drawable.ic_shortcut_complaints
                        secondShortcutType = ShortcutType.COMPLAINTS
                        secondShortcutAnalyticsLabel.value = "Shortcut Complaints"
                    }
                    ShortcutPosition.THIRD -> {
                        if (!communitySettings.canPostIssues() || limitedProfileSettings.showPostIssues()) {
                            return
                        }
                        thirdShortcutTitle.value =
                            resourceProvider.getString(R.string.drawer_complaints)
                        thirdShortcutIcon.value = R.drawable.ic_shortcut_complaints
                        thirdShortcutType = ShortcutType.COMPLAINTS
                        thirdShortcutAnalyticsLabel.value = "Shortcut Complaints"
                    }
                    else -> return
                }

            }
            "Beach Conditions".lowercase() == shortcut.lowercase() -> {

                when (shortcutPosition) {
                    ShortcutPosition.FIRST -> {
                        // Beach conditions depend only on showBeachConditions, with no
                        // limited-profile check.
                        if (!communitySettings.showBeachConditions()) {
                            return
                        }
                        firstShortcutTitle.value =
                            resourceProvider.getString(R.string.beach_conditions)
                        firstShortcutIcon.value = R.drawable.ic_shortcut_beach_conditions
                        firstShortcutType = ShortcutType.BEACH_CONDITIONS
                        firstShortcutAnalyticsLabel.value = "Shortcut Beach Conditions"
                    }
                    ShortcutPosition.SECOND -> {
                        if (!communitySettings.showBeachConditions()) {
                            return
                        }
                        secondShortcutTitle.value =
                            resourceProvider.getString(R.string.beach_conditions)
                        secondShortcutIcon.value = R.drawable.ic_shortcut_beach_conditions
                        secondShortcutType = ShortcutType.BEACH_CONDITIONS
                        secondShortcutAnalyticsLabel.value = "Shortcut Beach Conditions"

                    }
                    ShortcutPosition.THIRD -> {

                        if (!communitySettings.showBeachConditions()) {
                            return
                        }
                        thirdShortcutTitle.value =
                            resourceProvider.getString(R.string.beach_conditions)
                        thirdShortcutIcon.value = R.drawable.ic_shortcut_beach_conditions
                        thirdShortcutType = ShortcutType.BEACH_CONDITIONS
                        thirdShortcutAnalyticsLabel.value = "Shortcut Beach Conditions"
                    }
                    else -> return
                }
            }
            "Appointment".lowercase() == shortcut.lowercase() -> return
            "SDK external".lowercase() == shortcut.lowercase() -> return
        }
    }
}
