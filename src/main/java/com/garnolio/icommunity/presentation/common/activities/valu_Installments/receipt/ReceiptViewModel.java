package com.garnolio.icommunity.presentation.common.activities.valu_Installments.receipt;

import state.SnapshotStates;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.lifecycle.SavedStateHandle;

import com.garnolio.icommunity.domain.valu_installments.authentication_receipt.ValuAuthReceiptDataModel;
import com.garnolio.icommunity.manager.local.CommunitySettings;
import com.garnolio.icommunity.manager.local.FinancialBlockSettings;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Status;

import viewmodel.BaseViewModel;
import viewmodel.StateStream;

import javax.inject.Inject;

import util.LiveEvent;

/**
 * Receipt screen state: language and status are Compose snapshot state, and the receipt itself is
 * kept in saved state under "receipt_data".
 */
public final class ReceiptViewModel extends BaseViewModel {
    public final StateStream<ValuAuthReceiptDataModel> receiptData;
    public final ResourceProvider resourceProvider;
    public final ParcelableSnapshotMutableState language;
    public final ParcelableSnapshotMutableState status;
    public final LiveEvent<String> messages = new LiveEvent<>();

    @Inject
    public ReceiptViewModel(PreferenceHelper preferenceHelper, ResourceProvider resourceProvider, CommunitySettings communitySettings, FinancialBlockSettings financialBlockSettings, SavedStateHandle savedStateHandle) {
        this.resourceProvider = resourceProvider;

        // The language is captured once at construction and does not follow later changes.
        this.language = SnapshotStates.mutableStateOf(preferenceHelper.getSelectedLanguage());

        // status starts at Status.DEFAULT before any work has run.
        this.status = SnapshotStates.mutableStateOf(Status.DEFAULT);

        // The model passed here has every explicit field null, so code reading receiptData should
        // expect null fields.
        this.receiptData = savedStateHandle.d(true, "receipt_data", new ValuAuthReceiptDataModel(null, null, null, null, null, 31, null));
    }
}
