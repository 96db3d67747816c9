/*
 * Prepares the state for a gate pass QR screen. The constructor reads the saved GatePass, or an
 * empty one, and seeds language from preferences and status as DEFAULT. It derives the national-ID
 * flag from the app ID and community settings. It then builds the QR bitmap once and stores it in
 * qrBitmapState. qrImageState starts null and is not written here.
 */
package com.garnolio.icommunity.presentation.ui.gate_pass.qr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garnolio.icommunity.domain.gate_pass.GatePass;
import com.garnolio.icommunity.manager.local.ApplicationID;
import com.garnolio.icommunity.manager.local.CommunitySettings;
import com.garnolio.icommunity.manager.local.FlavorParams;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Language;
import com.garnolio.icommunity.utils.Status;

import java.util.Objects;

import javax.inject.Inject;

import util.ToolbarUtils;

public final class QrViewModel extends ViewModel {
    public final boolean isNationalIdEnabled;
    public final PreferenceHelper preferenceHelper;
    public final MutableState<Language> language;
    public final MutableState<GatePass> passState;
    public final MutableState<Bitmap> qrBitmapState;
    public final MutableState qrImageState;
    public final MutableState<Status> status;

    @Inject
    public QrViewModel(SavedStateHandle savedStateHandle, CommunitySettings communitySettings, PreferenceHelper preferenceHelper, ResourceProvider resourceProvider) {
        this.preferenceHelper = preferenceHelper;
        this.language = SnapshotStateKt.mutableStateOf(preferenceHelper.getSelectedLanguage(), SnapshotStateKt.structuralEqualityPolicy());
        this.status = SnapshotStateKt.mutableStateOf(Status.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());
        GatePass gatePass = savedStateHandle.get("gatePass");
        this.passState = SnapshotStateKt.mutableStateOf(gatePass == null ? new GatePass() : gatePass, SnapshotStateKt.structuralEqualityPolicy());
        this.qrBitmapState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.qrImageState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // For the Emaar app ID the flag is false without consulting settings; for any other app it
        // follows communitySettings.
        this.isNationalIdEnabled = Objects.equals(FlavorParams.Companion.getAPP_ID(), ApplicationID.Emaar.getAppID()) ? false : communitySettings.shouldEnableGateInvitationNationalId();
        // passState is never null because of the fallback above, but the pass's code can be, which
        // the next check handles.
        String qrCode = ((GatePass) this.passState.getValue()).getQrCode();
        Bitmap bitmap = null;
        // With no code the bitmap stays null, and qrBitmapState keeps its null value.
        if (qrCode != null) {
            // Porto receives the QR code as a Base64 image; other apps render it from the code text.
            if (Objects.equals(FlavorParams.Companion.getAPP_ID(), ApplicationID.Porto.getAppID())) {
                // Malformed Base64 makes decode throw, which is caught so the bitmap stays null;
                // decodeByteArray returns null instead of throwing when the bytes are not an
                // image.
                try {
                    byte[] bytes = Base64.decode(qrCode, Base64.DEFAULT);
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Draws the code text as a QR image in black.
                bitmap = ToolbarUtils.generateQrBitmap(Color.BLACK, qrCode);
            }
        }
        // Set once at the end of construction; a null result equals the initial null, so observers
        // are not notified.
        this.qrBitmapState.setValue(bitmap);
    }
}
