/*
 * Backs the event details screen with Compose state that the UI reads. On creation it picks an id
 * from the saved-state arguments, collects the repository's post-details flow in viewModelScope,
 * and maps each emission onto status, event and failure. The event title is localized once, using
 * the language read at construction.
 */
package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.events.event_details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnolio.icommunity.domain.social.Event
import com.garnolio.icommunity.domain.social.Posts
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.utils.Language
import com.garnolio.icommunity.utils.PostType
import com.garnolio.icommunity.utils.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import posts.PostsRepository as SocialRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class EventDetailsViewModel @Inject constructor(
    preferencesManagerUseCase: PreferenceHelper,
    resourceProvider: ResourceProvider,
    private val socialRepository: SocialRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Mirrors the status of every emission, including those that are neither success nor failure.
     */
    val status = mutableStateOf(Status.DEFAULT)
    /**
     * Read once at construction, so the title mapping below does not follow later language
     * changes.
     */
    val language = mutableStateOf(preferencesManagerUseCase.getSelectedLanguage())
    /**
     * Navigation argument; null when the key is absent.
     */
    private val eventId: String? = savedStateHandle["eventId"]
    /**
     * Stays null until a SUCCESS emission carries a non-null event.
     */
    val event: MutableState<Event?> = mutableStateOf(null)
    /**
     * The first value flags a failure and the second holds its message; once set it is not cleared
     * here.
     */
    val failure = mutableStateOf<Pair<Boolean, String?>>(Pair(false, null))

    private val itemId : MutableLiveData<String>

    init {
        val isFromNotification : Boolean? = savedStateHandle["is_form_notification"]
        val itemType : PostType = PostType.ISSUE
        // Defaults to "-1" when no item_id was saved, which the coroutine below treats as missing.
        itemId = savedStateHandle.getLiveData("item_id", "-1")
        savedStateHandle.getLiveData("item_type", "event")

        if(isFromNotification == true){
        }

        viewModelScope.launch {
            // fall back to the navigation argument when no item id was stored
            val id = if (itemId.value == "-1") eventId else itemId.value

            // If item_id is "-1" and eventId is also absent, null is passed here.
            socialRepository.getPostDetails(id)
                .onEach {
                    status.value = it.status

                    when (it.status) {
                        /** Get Item details success */
                        Status.SUCCESS -> {
                            (it.data as Posts?)?.event?.apply {

                                // handle title
                                title = if (language.value == Language.ENGLISH)
                                    // For example, a non-English language with postTitleAr null
                                    // still shows postTitle.
                                    postTitle
                                else
                                    postTitleAr ?: postTitle

                                // assign the fetched event
                                event.value = this

                            }
                        }

                        /** Fail */
                        Status.FAILED, Status.ERROR -> {
                            failure.value = Pair(true, it.message)
                        }

                        else -> {}
                    }
                }
                .launchIn(viewModelScope)
        }
    }
}
