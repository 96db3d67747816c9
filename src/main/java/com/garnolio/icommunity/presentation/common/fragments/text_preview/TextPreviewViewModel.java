package com.garnolio.icommunity.presentation.common.fragments.text_preview;

import a2.h1_2;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.lifecycle.p_2;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;

import j6.r_2;

import javax.inject.Inject;

import qm.h_2;

/**
 * Holds the selected language and the URL to show, both as Compose state.
 */
public final class TextPreviewViewModel extends r_2 {
    public final ParcelableSnapshotMutableState selectedLanguage;
    public final ParcelableSnapshotMutableState url;

    @Inject
    public TextPreviewViewModel(PreferenceHelper preferenceHelper, ResourceProvider resourceProvider, p_2 savedStateHandle) {
        h_2.f(preferenceHelper, "preferenceHelper");
        h_2.f(resourceProvider, "resourceProvider");
        h_2.f(savedStateHandle, "savedStateHandle");
        super();
        this.selectedLanguage = h1_2.P(preferenceHelper.getSelectedLanguage());
        String str = (String) savedStateHandle.b("stringUrl");
        // A missing "stringUrl" argument becomes an empty string, so url never holds null.
        this.url = h1_2.P(str == null ? "" : str);
    }
}
