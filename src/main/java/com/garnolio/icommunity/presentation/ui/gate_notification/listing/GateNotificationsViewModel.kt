/*
 * Holds the state for a screen that lists gate notification invites, and runs its two actions. The
 * screen sends events to onTriggerEvent, which subscribes to a repository flow. Each emission
 * updates the shared status. On success, a fetch refills the invite list sorted by start date, and
 * a removal drops the matching invite. Before sending the remove event, set inviteId, because the
 * removal reads it when it runs.
 */
package com.garnolio.icommunity.presentation.ui.gate_notification.listing

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import resource.Resource
import com.garnolio.icommunity.domain.gate_notifications.GateNotification
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.utils.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import user.UserRepository as GateNotificationRepository
import events.GateNotificationsEvent as GateNotificationEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker

@HiltViewModel
class GateNotificationsViewModel @Inject constructor(
    preferenceHelper: PreferenceHelper,
    private val repository: GateNotificationRepository,
    val resourceProvider: ResourceProvider,
    val analytics: AnalyticsTracker
) : ViewModel() {

    val language = mutableStateOf(preferenceHelper.selectedLanguage)

    /** The app's context, for the screen's texts. */
    val context: Context
        get() = resourceProvider.context

    val status = mutableStateOf(Status.DEFAULT)

    /**
     * Read by removeGatePassInvite when the removal starts; it stays empty until the screen
     * assigns it.
     */
    var inviteId: String = ""
    val invites = mutableStateListOf<GateNotification>()

    /**
     * Receives every removal result, whatever its status, so the screen can react to each one.
     */
    val statusEvents = MutableLiveData<Resource<com.garnolio.icommunity.domain.common.Status>>(null)

    fun onTriggerEvent(event: GateNotificationEvent) {
        viewModelScope.launch {
            // Events other than these two are ignored.
            if (event == GateNotificationEvent.GetGateNotifications) {
                getGateNotificationsInvites()
            } else if (event == GateNotificationEvent.RemoveGateNotifications) {
                removeGatePassInvite()
            }
        }
    }

    private suspend fun getGateNotificationsInvites() {
        // launchIn starts a separate collection on each call, so repeated fetch events each run
        // their own subscription.
        repository.getGateNotificationsInvites().onEach { res ->
            status.value = res.status
            if (res.status == Status.SUCCESS) {
                res.data?.invites?.let {
                    invites.clear()
                    // Latest start date first
                    it.sortByDescending { invite -> invite.invitee?.start_date }
                    invites.addAll(it)
                }
            }
        }.launchIn(viewModelScope)
    }

    private suspend fun removeGatePassInvite() {
        repository.removeGatePassInvite(inviteId).onEach { res ->
            status.value = res.status
            statusEvents.value = res
            if (res.status == Status.SUCCESS) {
                // The invite is removed locally only when the message contains the lowercase word
                // "success"; otherwise the list is left unchanged.
                if (res.data?.message?.contains("success") == true) {
                    // Only the first invite with a matching id is removed.
                    invites.find { invite -> invite.id == inviteId }?.let {
                        invites.remove(it)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

}
