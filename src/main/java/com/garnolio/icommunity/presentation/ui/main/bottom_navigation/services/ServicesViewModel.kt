/*
 * Holds Compose state for the services screens. The selected language is read from preferences
 * once, at construction. The order on show is replaced by the details screen, and events are
 * forwarded to AppManager. Only helper and appManager are kept on the instance.
 */
package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.domain.service.open_close.OpenAndCloseServicePostsItem
import com.garnolio.icommunity.manager.local.FinancialBlockSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import manager.AppManager
import posts.PostsRepository
import servicelist.ServicesSettings
import services.ServicesRepository
import settings.SettingsRepository
import util.DateAndTimeUtils

/**
 * The view model of the services screens, built by the DI with what the screens need: the order
 * on show, its dates as text, and the events logged about it.
 */
class ServicesViewModel(
    helper: PreferenceHelper,
    utils: UserUtils,
    provider: ResourceProvider,
    servicesRepository: ServicesRepository,
    postsRepository: PostsRepository,
    servicesSettings: ServicesSettings,
    settingsRepository: SettingsRepository,
    savedStateHandle: SavedStateHandle,
    settings: FinancialBlockSettings,
    private val appManager: AppManager
) : ViewModel() {

    /**
     * This exposes the injected preference helper so screens can read preferences without their
     * own reference.
     */
    val preferences: PreferenceHelper = helper

    /**
     * This is a snapshot of helper.selectedLanguage taken when the view model is created. A later
     * change to the preference does not reach it unless this state is set again.
     */
    val language = mutableStateOf(helper.selectedLanguage)

    /** The order on show; the order details screen sets it from its argument. */
    val serviceItem = mutableStateOf(OpenAndCloseServicePostsItem())

    /**
     * One instance is created per view model and shared by every screen that uses it.
     */
    val dateAndTimeUtils = DateAndTimeUtils()

    /**
     * Each call passes the fixed second argument "Services". For example, logEvent("open_order")
     * becomes appManager.logEvent("open_order", "Services").
     */
    fun logEvent(event: String) {
        appManager.logEvent(event, "Services")
    }
}
