/*
 * Supplies an image preview screen with the images to show and a share flag, both read from
 * SavedStateHandle. It also exposes the user's selected language as Compose state.
 */
package com.garnolio.icommunity.presentation.common.activities.image_preview;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.garnolio.icommunity.domain.common.ImagesObject;
import com.garnolio.icommunity.manager.local.CommunitySettings;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Language;
import com.garnolio.icommunity.utils.Status;

import base.BaseViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

public final class ImagePreviewViewModel extends BaseViewModel {
    public final MutableLiveData<ArrayList<ImagesObject>> images;
    public final MutableState<Language> language;
    public final MutableLiveData<Boolean> shareEnabled;

    @Inject
    public ImagePreviewViewModel(SavedStateHandle savedStateHandle, CommunitySettings communitySettings, PreferenceHelper preferenceHelper, ResourceProvider resourceProvider) {
        // Language is read from preferences once, at construction; later preference changes reach
        // this state only if it is set again.
        this.language = SnapshotStateKt.mutableStateOf(preferenceHelper.getSelectedLanguage(), SnapshotStateKt.structuralEqualityPolicy());

        SnapshotStateKt.mutableStateOf(Status.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());

        // getLiveData returns LiveData backed by the handle. An absent "imagesObject" key yields
        // an empty list rather than null, and values set later are kept in saved state.
        this.images = savedStateHandle.getLiveData("imagesObject", new ArrayList<ImagesObject>());
        // Sharing stays off unless "share" was supplied as true.
        this.shareEnabled = savedStateHandle.getLiveData("share", false);
        savedStateHandle.getLiveData("swipe", false);
    }
}
