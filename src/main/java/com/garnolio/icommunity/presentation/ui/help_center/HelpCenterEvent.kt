/*
 * A single event, LoadCommunityInfo, which HelpCenterViewModel.onEvent handles.
 */
package com.garnolio.icommunity.presentation.ui.help_center

/**
 * What the help center screen asks its view model to do.
 */
sealed class HelpCenterEvent {
    object LoadCommunityInfo : HelpCenterEvent()
}
