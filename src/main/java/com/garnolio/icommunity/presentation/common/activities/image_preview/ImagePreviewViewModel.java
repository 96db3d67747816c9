package com.garnolio.icommunity.presentation.common.activities.image_preview;

import state.SnapshotStates;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.lifecycle.SavedStateHandle;

import com.garnolio.icommunity.domain.common.ImagesObject;
import com.garnolio.icommunity.manager.local.CommunitySettings;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Status;

import viewmodel.BaseViewModel;
import viewmodel.StateStream;

import java.util.ArrayList;

import javax.inject.Inject;

public final class ImagePreviewViewModel extends BaseViewModel {
    public final StateStream<ArrayList<ImagesObject>> images;
    public final ParcelableSnapshotMutableState language;
    public final StateStream<Boolean> shareEnabled;

    @Inject
    public ImagePreviewViewModel(SavedStateHandle savedStateHandle, CommunitySettings communitySettings, PreferenceHelper preferenceHelper, ResourceProvider resourceProvider) {
        // The selected language is read once here, so a later change of language is not seen by
        // this instance.
        this.language = SnapshotStates.mutableStateOf(preferenceHelper.getSelectedLanguage());

        SnapshotStates.mutableStateOf(Status.DEFAULT);

        this.images = savedStateHandle.d(true, "imagesObject", new ArrayList<ImagesObject>());
        // The "share" key is given false here, while PdfPreviewViewModel gives true for the same
        // key.
        this.shareEnabled = savedStateHandle.d(true, "share", false);
        savedStateHandle.d(true, "swipe", false);
    }
}
