package com.garnolio.icommunity.presentation.ui.beach_pass.qr;

import compose.StringResources;

import android.graphics.Bitmap;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.lifecycle.SavedStateHandle;

import com.garnolio.icommunity.domain.beach_pass.ValtaToInvites;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Status;

import base.BaseViewModel;

import javax.inject.Inject;

import extensions.ToolbarUtils;

public final class QrViewModel extends BaseViewModel {
    public final PreferenceHelper preferenceHelper;
    public final ParcelableSnapshotMutableState selectedLanguage;
    public final ParcelableSnapshotMutableState status;
    public final ParcelableSnapshotMutableState invites;
    public final ParcelableSnapshotMutableState qrBitmap;
    public final ParcelableSnapshotMutableState qrCode;

    @Inject
    public QrViewModel(PreferenceHelper preferenceHelper,
                       ResourceProvider resourceProvider,
                       SavedStateHandle savedStateHandle) {
        this.preferenceHelper = preferenceHelper;
        this.selectedLanguage = StringResources.mutableStateOf(preferenceHelper.getSelectedLanguage());
        this.status = StringResources.mutableStateOf(Status.DEFAULT);
        ValtaToInvites value = savedStateHandle.get("valtaTo");
        // A missing "valtaTo" argument falls back to an all-empty ValtaToInvites, so invites
        // does not start out null.
        this.invites = StringResources.mutableStateOf(value == null ? new ValtaToInvites(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null) : value);
        this.qrBitmap = StringResources.mutableStateOf(null);
        // qrCode starts null and is not filled in by this constructor.
        this.qrCode = StringResources.mutableStateOf(null);
        String qrCode;
        // The bitmap is built once here; later changes to invites do not regenerate it.
        ValtaToInvites invites = (ValtaToInvites) this.invites.getValue();
        // Render the pass's QR code in opaque black
        Bitmap generateQrBitmap = (invites == null || (qrCode = invites.getQrCode()) == null) ? null : ToolbarUtils.generateQrBitmap(-16777216, qrCode);
        this.qrBitmap.setValue(generateQrBitmap);
    }
}
