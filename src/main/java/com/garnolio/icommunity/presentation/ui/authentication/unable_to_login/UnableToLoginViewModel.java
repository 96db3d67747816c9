/*
 * Exposes Compose state for a screen: the preferred language, read once from preferences at
 * construction, and a status that begins at Status.DEFAULT; the analytics tracker is kept for
 * callers.
 */
package com.garnolio.icommunity.presentation.ui.authentication.unable_to_login;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.utils.Language;
import com.garnolio.icommunity.utils.Status;

import base.BaseViewModel;

import javax.inject.Inject;

import analytics.AnalyticsTracker;

public final class UnableToLoginViewModel extends BaseViewModel {
    public final AnalyticsTracker analytics;
    public final MutableState<Language> selectedLanguage;
    public final MutableState<Status> status;

    @Inject
    public UnableToLoginViewModel(PreferenceHelper preferenceHelper,
                                  AnalyticsTracker analytics) {
        this.analytics = analytics;
        this.selectedLanguage = SnapshotStateKt.mutableStateOf(preferenceHelper.getSelectedLanguage(), SnapshotStateKt.structuralEqualityPolicy());
        // Under structural equality, setting the status to a value equal to the current one does
        // not trigger recomposition.
        this.status = SnapshotStateKt.mutableStateOf(Status.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());
    }
}
