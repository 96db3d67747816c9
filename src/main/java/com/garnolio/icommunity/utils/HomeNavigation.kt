package com.garnolio.icommunity.utils

/**
 * A navigation request that the main screen's view model sends to its activity.
 */
sealed class HomeNavigation
