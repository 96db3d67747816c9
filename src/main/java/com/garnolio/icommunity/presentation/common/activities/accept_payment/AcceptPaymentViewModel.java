/*
 * Holds Compose snapshot state for a payment screen: reference, amount and message text plus a
 * failure value. All are exposed as public final MutableState holders, so callers change the value
 * inside each holder rather than the holder itself.
 */
package com.garnolio.icommunity.presentation.common.activities.accept_payment;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Status;

import base.BaseViewModel;

import javax.inject.Inject;

public final class AcceptPaymentViewModel extends BaseViewModel {
    public final ResourceProvider resourceProvider;
    public final MutableState<String> amount;
    /**
     * Raw MutableState that starts at null, so readers must treat null as meaning no failure has
     * been recorded.
     */
    public final MutableState failure;
    public final MutableState<String> message;
    public final MutableState<String> reference;

    @Inject
    public AcceptPaymentViewModel(PreferenceHelper preferenceHelper, ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;

        SnapshotStateKt.mutableStateOf(preferenceHelper.getSelectedLanguage(), SnapshotStateKt.structuralEqualityPolicy());

        SnapshotStateKt.mutableStateOf(Status.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());

        // The three text states start as empty strings, never null. With structural equality,
        // assigning a value equal to the current one changes nothing and triggers no
        // recomposition.
        reference = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        amount = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        message = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

        failure = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }
}
