package com.garnolio.icommunity.presentation.ui.gate_pass.qr;

import a2.h1_2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.lifecycle.SavedStateHandle;

import com.garnolio.icommunity.domain.gate_pass.GatePass;
import com.garnolio.icommunity.manager.local.ApplicationID;
import com.garnolio.icommunity.manager.local.CommunitySettings;
import com.garnolio.icommunity.manager.local.FlavorParams;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Status;

import j6.r_2;

import java.util.Objects;

import javax.inject.Inject;

import util.ToolbarUtils;

/**
 * Builds the QR image for one gate pass taken from saved state. qrBitmapState ends null when the
 * pass has no QR code or decoding fails.
 */
public final class QrViewModel extends r_2 {
    public final boolean isNationalIdEnabled;
    public final PreferenceHelper preferenceHelper;
    public final ParcelableSnapshotMutableState language;
    public final ParcelableSnapshotMutableState passState;
    public final ParcelableSnapshotMutableState qrBitmapState;
    public final ParcelableSnapshotMutableState qrImageState;
    public final ParcelableSnapshotMutableState status;

    @Inject
    public QrViewModel(SavedStateHandle savedStateHandle, CommunitySettings communitySettings, PreferenceHelper preferenceHelper, ResourceProvider resourceProvider) {
        this.preferenceHelper = preferenceHelper;
        // The selected language is read once, when the view model is built.
        this.language = h1_2.P(preferenceHelper.getSelectedLanguage());
        this.status = h1_2.P(Status.DEFAULT);
        GatePass gatePass = (GatePass) savedStateHandle.b("gatePass");
        // When the gatePass key returns null, passState gets an empty GatePass, so getValue below
        // has an object. Its QR code can still be null.
        this.passState = h1_2.P(gatePass == null ? new GatePass(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131071, null) : gatePass);
        this.qrBitmapState = h1_2.P(null);
        // qrImageState starts null and is not set anywhere in this class.
        this.qrImageState = h1_2.P(null);
        // The Emaar app always disables the national id, whatever the community setting says.
        this.isNationalIdEnabled = Objects.equals(FlavorParams.Companion.getAPP_ID(), ApplicationID.Emaar.getAppID()) ? false : communitySettings.shouldEnableGateInvitationNationalId();
        String qrCode = ((GatePass) this.passState.getValue()).getQrCode();
        Bitmap bitmap = null;
        if (qrCode != null) {
            // Porto receives the QR code as a Base64 image; other apps render it from the code text.
            if (Objects.equals(FlavorParams.Companion.getAPP_ID(), ApplicationID.Porto.getAppID())) {
                int initMarker = ToolbarUtils.INIT_MARKER;
                try {
                    // Flag 0 is Base64.DEFAULT. Malformed Base64 throws and is caught here, and
                    // bytes that are not an image make decodeByteArray return null. In both cases
                    // the bitmap stays null.
                    byte[] bytes = Base64.decode(qrCode, 0);
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                bitmap = ToolbarUtils.createQrBitmap(-16777216, qrCode);
            }
        }
        this.qrBitmapState.setValue(bitmap);
    }
}
