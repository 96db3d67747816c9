package com.garnolio.icommunity.presentation.common.activities.accept_payment;

import state.SnapshotStates;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Status;

import viewmodel.BaseViewModel;

import javax.inject.Inject;

/**
 * Holds the payment form state as Compose snapshot state, so UI that reads these fields recomposes
 * when they change.
 */
public final class AcceptPaymentViewModel extends BaseViewModel {
    public final ResourceProvider resourceProvider;
    public final ParcelableSnapshotMutableState amount;
    public final ParcelableSnapshotMutableState failure;
    public final ParcelableSnapshotMutableState message;
    public final ParcelableSnapshotMutableState reference;

    @Inject
    public AcceptPaymentViewModel(PreferenceHelper preferenceHelper, ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;

        SnapshotStates.mutableStateOf(preferenceHelper.getSelectedLanguage());

        SnapshotStates.mutableStateOf(Status.DEFAULT);

        // The three text fields start as empty strings, not null, so readers can use them as
        // strings straight away.
        reference = SnapshotStates.mutableStateOf("");
        amount = SnapshotStates.mutableStateOf("");
        message = SnapshotStates.mutableStateOf("");

        // failure starts null, meaning no failure yet; anything reading it must handle null.
        failure = SnapshotStates.mutableStateOf(null);
    }
}
