/*
 * Holds Compose state for a details screen: the preferred language, a status starting at
 * Status.DEFAULT, and a Beach taken from the navigation arguments. The repository is kept for
 * later calls, and the language is read once from preferences when the view model is built.
 */
package com.garnolio.icommunity.presentation.ui.beach_conditions.details;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.SavedStateHandle;

import com.garnolio.icommunity.domain.common.Beach;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Language;
import com.garnolio.icommunity.utils.Status;

import base.BaseViewModel;

import javax.inject.Inject;

import analytics.AnalyticsTracker;

import communityinfo.CommunityInfoRepository;

public final class BeachDetailsViewModel extends BaseViewModel {
    public final CommunityInfoRepository repository;
    public final MutableState<Language> selectedLanguage;
    public final MutableState<Status> status;
    public final Beach beach;

    @Inject
    public BeachDetailsViewModel(PreferenceHelper preferenceHelper,
                                 ResourceProvider resourceProvider,
                                 CommunityInfoRepository repository,
                                 AnalyticsTracker analytics,
                                 SavedStateHandle savedStateHandle) {
        this.repository = repository;
        this.selectedLanguage = SnapshotStateKt.mutableStateOf(preferenceHelper.getSelectedLanguage(), SnapshotStateKt.structuralEqualityPolicy());
        // Structural equality means writing an equal status does not cause observers to update.
        this.status = SnapshotStateKt.mutableStateOf(Status.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());
        // Reads the "beach" key once at construction; if the argument is absent the field is null
        // and stays so, because it is final.
        this.beach = savedStateHandle.get("beach");
    }
}
