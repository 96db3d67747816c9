package com.garnolio.icommunity.presentation.common.fragments.image_preview;

import a2.h1_2;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.lifecycle.p_2;

import com.garnolio.icommunity.domain.common.ImagesObject;
import com.garnolio.icommunity.manager.local.CommunitySettings;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Status;

import em.k_2;

import j6.r_2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import qm.h_2;

/**
 * Reads the image list, start index and share/swipe flags from saved state; language and status
 * start as Compose state.
 */
public final class ImagePreviewViewModel extends r_2 {
    public final ParcelableSnapshotMutableState selectedLanguage;
    public final ParcelableSnapshotMutableState status;
    public final Boolean share;
    public final Boolean swipe;
    public final int index;
    public final List<ImagesObject> images;
    public final ImagesObject[] imagesObjects;

    @Inject
    public ImagePreviewViewModel(p_2 savedStateHandle, CommunitySettings communitySettings, PreferenceHelper preferenceHelper, ResourceProvider resourceProvider) {
        h_2.f(preferenceHelper, "preferenceHelper");
        h_2.f(resourceProvider, "resourceProvider");
        h_2.f(savedStateHandle, "savedStateHandle");
        h_2.f(communitySettings, "communitySettings");
        super();
        this.selectedLanguage = h1_2.P(preferenceHelper.getSelectedLanguage());
        this.status = h1_2.P(Status.DEFAULT);
        this.imagesObjects = (ImagesObject[]) savedStateHandle.b("imagesObject");
        // share and swipe are nullable Booleans, so unboxing them without a null check can throw.
        this.share = (Boolean) savedStateHandle.b("share");
        this.swipe = (Boolean) savedStateHandle.b("swipe");
        Integer index = (Integer) savedStateHandle.b("index");
        // A missing index falls back to 0. It is not checked against the list size, so index 5
        // with 3 images stays 5.
        this.index = index != null ? index.intValue() : 0;
        List imageList;
        // With no array stored, images becomes an empty mutable list, so it is never null.
        if (this.imagesObjects == null || (imageList = k_2.c0(this.imagesObjects)) == null) {
            imageList = new ArrayList<>();
        }
        this.images = imageList;
    }
}
