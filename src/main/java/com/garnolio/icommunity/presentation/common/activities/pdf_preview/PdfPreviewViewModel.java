package com.garnolio.icommunity.presentation.common.activities.pdf_preview;

import androidx.lifecycle.SavedStateHandle;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;

import viewmodel.BaseViewModel;
import viewmodel.StateStream;

import javax.inject.Inject;

public final class PdfPreviewViewModel extends BaseViewModel {
    public final StateStream<String> fileName;
    public final StateStream<String> url;
    public final StateStream<Boolean> shareEnabled;

    @Inject
    public PdfPreviewViewModel(PreferenceHelper preferenceHelper, ResourceProvider resourceProvider, SavedStateHandle savedStateHandle) {
        this.url = savedStateHandle.c(new String(), "url");
        this.fileName = savedStateHandle.c(new String(), "fileName");
        // Passes true for "share", where ImagePreviewViewModel passes false; url and fileName are
        // both given an empty string.
        this.shareEnabled = savedStateHandle.c(true, "share");
    }

}
