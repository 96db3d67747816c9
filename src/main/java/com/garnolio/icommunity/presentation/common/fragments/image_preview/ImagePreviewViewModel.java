/*
 * Holds the state of an image preview screen, read once from navigation arguments at construction.
 * Language and status are Compose mutable states that the UI observes, while the image array,
 * share and swipe flags and start index are fixed. images is a mutable list built from the array,
 * or empty when no array was passed.
 */
package com.garnolio.icommunity.presentation.common.fragments.image_preview;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garnolio.icommunity.domain.common.ImagesObject;
import com.garnolio.icommunity.manager.local.CommunitySettings;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Language;
import com.garnolio.icommunity.utils.Status;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.ArraysKt;

public final class ImagePreviewViewModel extends ViewModel {
    public final MutableState<Language> selectedLanguage;
    public final MutableState<Status> status;
    public final Boolean share;
    public final Boolean swipe;
    public final int index;
    public final List<ImagesObject> images;
    public final ImagesObject[] imagesObjects;

    @Inject
    public ImagePreviewViewModel(SavedStateHandle savedStateHandle, CommunitySettings communitySettings, PreferenceHelper preferenceHelper, ResourceProvider resourceProvider) {
        super();
        // With structuralEqualityPolicy, writing a value equal by equals() to the current one
        // triggers no recomposition.
        this.selectedLanguage = SnapshotStateKt.mutableStateOf(preferenceHelper.getSelectedLanguage(), SnapshotStateKt.structuralEqualityPolicy());
        this.status = SnapshotStateKt.mutableStateOf(Status.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());
        // The keys "imagesObject", "share", "swipe" and "index" must match the argument names, and
        // a missing key yields null.
        this.imagesObjects = (ImagesObject[]) savedStateHandle.get("imagesObject");
        // share and swipe stay boxed, so they are null when their argument is absent and readers
        // must allow for that.
        this.share = (Boolean) savedStateHandle.get("share");
        this.swipe = (Boolean) savedStateHandle.get("swipe");
        Integer index = (Integer) savedStateHandle.get("index");
        // A missing index defaults to 0, the first image. It is not checked against the list size,
        // so index 5 with 3 images stays 5.
        this.index = index != null ? index.intValue() : 0;
        List imageList;
        // With no array, images becomes an empty ArrayList, so readers can iterate it without a
        // null check.
        if (this.imagesObjects == null || (imageList = ArraysKt.toMutableList(this.imagesObjects)) == null) {
            imageList = new ArrayList<>();
        }
        this.images = imageList;
    }
}
