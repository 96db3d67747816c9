package com.garnolio.icommunity.presentation.ui.brokerage.onboarding;

import a2.h1_2;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Status;

import j6.r_2;

import javax.inject.Inject;

import qm.h_2;

/**
 * Reads the language from preferences once, at construction. Status starts at DEFAULT.
 */
public final class OnBoardingViewModel extends r_2 {
    public final ParcelableSnapshotMutableState selectedLanguage;
    public final ParcelableSnapshotMutableState status;

    @Inject
    public OnBoardingViewModel(PreferenceHelper preferenceHelper, ResourceProvider resourceProvider) {
        h_2.f(preferenceHelper, "preferenceHelper");
        h_2.f(resourceProvider, "resourceProvider");
        this.selectedLanguage = h1_2.P(preferenceHelper.getSelectedLanguage());
        this.status = h1_2.P(Status.DEFAULT);
    }
}
