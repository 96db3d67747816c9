/*
 * Exposes two pieces of Compose state: the language saved in preferences, read once at
 * construction, and a status that starts at DEFAULT. With structural equality, writing an equal
 * value again does not notify readers.
 */
package com.garnolio.icommunity.presentation.ui.brokerage.onboarding;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Language;
import com.garnolio.icommunity.utils.Status;

import javax.inject.Inject;

public final class OnBoardingViewModel extends ViewModel {
    public final MutableState<Language> selectedLanguage;
    public final MutableState<Status> status;

    @Inject
    public OnBoardingViewModel(PreferenceHelper preferenceHelper, ResourceProvider resourceProvider) {
        this.selectedLanguage = SnapshotStateKt.mutableStateOf(preferenceHelper.getSelectedLanguage(), SnapshotStateKt.structuralEqualityPolicy());
        this.status = SnapshotStateKt.mutableStateOf(Status.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());
    }
}
