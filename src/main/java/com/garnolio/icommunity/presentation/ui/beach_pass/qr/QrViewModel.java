/*
 * Prepares a QR screen from the "valtaTo" navigation argument: the invites object is wrapped in
 * Compose state, and during construction its QR string is turned into a bitmap published through
 * qrBitmap. Language and status are plain observable state. Only the initial invites value is
 * rendered, so writing a new value to invites later does not by itself regenerate qrBitmap.
 */
package com.garnolio.icommunity.presentation.ui.beach_pass.qr;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.SavedStateHandle;

import com.garnolio.icommunity.domain.beach_pass.ValtaToInvites;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Language;
import com.garnolio.icommunity.utils.Status;

import base.BaseViewModel;

import javax.inject.Inject;

import util.ToolbarUtils;

public final class QrViewModel extends BaseViewModel {
    public final PreferenceHelper preferenceHelper;
    public final MutableState<Language> selectedLanguage;
    public final MutableState<Status> status;
    public final MutableState<ValtaToInvites> invites;
    public final MutableState<Bitmap> qrBitmap;
    public final MutableState<String> qrCode;

    @Inject
    public QrViewModel(PreferenceHelper preferenceHelper,
                       ResourceProvider resourceProvider,
                       SavedStateHandle savedStateHandle) {
        this.preferenceHelper = preferenceHelper;
        this.selectedLanguage = SnapshotStateKt.mutableStateOf(preferenceHelper.getSelectedLanguage(), SnapshotStateKt.structuralEqualityPolicy());
        this.status = SnapshotStateKt.mutableStateOf(Status.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());
        ValtaToInvites value = savedStateHandle.get("valtaTo");
        // A missing "valtaTo" argument falls back to an all-empty ValtaToInvites, so invites
        // does not start out null.
        this.invites = SnapshotStateKt.mutableStateOf(value == null ? new ValtaToInvites() : value, SnapshotStateKt.structuralEqualityPolicy());
        this.qrBitmap = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // Starts null; the bitmap below is derived from the invites' own QR string rather than
        // from this field.
        this.qrCode = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        String qrCode;
        // The fallback above means invites is not null here, but a null QR string still skips
        // generation and leaves qrBitmap null.
        ValtaToInvites invites = (ValtaToInvites) this.invites.getValue();
        // Render the pass's QR code in opaque black
        Bitmap generateQrBitmap = (invites == null || (qrCode = invites.getQrCode()) == null) ? null : ToolbarUtils.generateQrBitmap(Color.BLACK, qrCode);
        // Done last because it reads this.invites, which must already be initialized.
        this.qrBitmap.setValue(generateQrBitmap);
    }
}
