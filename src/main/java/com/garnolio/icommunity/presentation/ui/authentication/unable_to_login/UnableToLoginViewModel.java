package com.garnolio.icommunity.presentation.ui.authentication.unable_to_login;

import compose.StringResources;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.utils.Status;

import base.BaseViewModel;

import javax.inject.Inject;

import analytics.AnalyticsTracker;

public final class UnableToLoginViewModel extends BaseViewModel {
    public final AnalyticsTracker analytics;
    public final ParcelableSnapshotMutableState selectedLanguage;
    public final ParcelableSnapshotMutableState status;

    @Inject
    public UnableToLoginViewModel(PreferenceHelper preferenceHelper,
                                  AnalyticsTracker analytics) {
        this.analytics = analytics;
        // The language is captured once when the view model is created and is not re-read.
        this.selectedLanguage = StringResources.mutableStateOf(preferenceHelper.getSelectedLanguage());
        // Status starts at DEFAULT rather than null, so readers always get a Status value.
        this.status = StringResources.mutableStateOf(Status.DEFAULT);
    }
}
