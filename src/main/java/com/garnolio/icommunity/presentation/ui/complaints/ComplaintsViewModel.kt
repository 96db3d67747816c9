/*
 * Holds the complaint's picked location in a MutableStateFlow that starts as a bare Location and
 * is replaced through updateLocation. The constructor's dependencies are accepted but not kept in
 * fields.
 */
package com.garnolio.icommunity.presentation.ui.complaints

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.FinancialBlockSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import complaints.ComplaintsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import manager.AppManager
import posts.PostsRepository
import settings.SettingsRepository

/**
 * The view model of the complaints screen, built by the DI with what the screen needs.
 */
class ComplaintsViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    complaintsRepository: ComplaintsRepository,
    postsRepository: PostsRepository,
    settingsRepository: SettingsRepository,
    settings: FinancialBlockSettings,
    savedStateHandle: SavedStateHandle,
    utils: UserUtils,
    appManager: AppManager
) : ViewModel() {

    /**
     * The complaint's location: the map of the add-location step centres on it, and a long press
     * there replaces it. A field, because the map's Java callback reads it as one.
     */
    @JvmField
    val location = MutableStateFlow(Location(""))

    /**
     * Replaces the flow's value with the given object, so collectors of location receive it and
     * the map's next read sees the new centre.
     */
    fun updateLocation(location: Location) {
        this.location.value = location
    }
}
