package com.garnolio.icommunity.presentation.ui.beach_conditions.details;

import compose.StringResources;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.lifecycle.SavedStateHandle;

import com.garnolio.icommunity.domain.common.Beach;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Status;

import base.BaseViewModel;

import javax.inject.Inject;

import analytics.AnalyticsTracker;

import communityinfo.CommunityInfoRepository;

public final class BeachDetailsViewModel extends BaseViewModel {
    public final CommunityInfoRepository repository;
    public final ParcelableSnapshotMutableState selectedLanguage;
    public final ParcelableSnapshotMutableState status;
    public final Beach beach;

    @Inject
    public BeachDetailsViewModel(PreferenceHelper preferenceHelper,
                                 ResourceProvider resourceProvider,
                                 CommunityInfoRepository repository,
                                 AnalyticsTracker analytics,
                                 SavedStateHandle savedStateHandle) {
        this.repository = repository;
        // The language is read once at construction and not refreshed afterwards.
        this.selectedLanguage = StringResources.mutableStateOf(preferenceHelper.getSelectedLanguage());
        this.status = StringResources.mutableStateOf(Status.DEFAULT);
        // Reads the "beach" navigation argument once; it is null when that key is absent, and the
        // final field never changes afterwards.
        this.beach = savedStateHandle.get("beach");
    }
}
