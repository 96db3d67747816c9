/*
 * Exposes a PDF preview's URL, file name and share flag as LiveData backed by SavedStateHandle, so
 * the values come from the screen's arguments or restored state.
 */
package com.garnolio.icommunity.presentation.common.activities.pdf_preview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;

import base.BaseViewModel;

import javax.inject.Inject;

public final class PdfPreviewViewModel extends BaseViewModel {
    public final MutableLiveData<String> fileName;
    public final MutableLiveData<String> url;
    public final MutableLiveData<Boolean> shareEnabled;

    @Inject
    public PdfPreviewViewModel(PreferenceHelper preferenceHelper, ResourceProvider resourceProvider, SavedStateHandle savedStateHandle) {
        // Absent "url" or "fileName" keys give empty strings rather than null, while an absent
        // "share" key enables sharing.
        this.url = savedStateHandle.getLiveData("url", new String());
        this.fileName = savedStateHandle.getLiveData("fileName", new String());
        this.shareEnabled = savedStateHandle.getLiveData("share", true);
    }

}
