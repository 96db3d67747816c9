/*
 * Holds receipt screen state: the receipt data from SavedStateHandle, the selected language and a
 * Status as Compose state, and a SingleLiveEvent channel for message strings.
 */
package com.garnolio.icommunity.presentation.common.activities.valu_Installments.receipt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.garnolio.icommunity.domain.valu_installments.authentication_receipt.ValuAuthReceiptDataModel;
import com.garnolio.icommunity.manager.local.CommunitySettings;
import com.garnolio.icommunity.manager.local.FinancialBlockSettings;
import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.utils.Language;
import com.garnolio.icommunity.utils.Status;

import base.BaseViewModel;

import javax.inject.Inject;

import livedata.SingleLiveEvent;

public final class ReceiptViewModel extends BaseViewModel {
    public final MutableLiveData<ValuAuthReceiptDataModel> receiptData;
    public final ResourceProvider resourceProvider;
    public final MutableState<Language> language;
    public final MutableState<Status> status;
    /**
     * Created at field initialisation, before the constructor body runs, so it is non-null from
     * the start.
     */
    public final SingleLiveEvent<String> messages = new SingleLiveEvent<>();

    @Inject
    public ReceiptViewModel(PreferenceHelper preferenceHelper, ResourceProvider resourceProvider, CommunitySettings communitySettings, FinancialBlockSettings financialBlockSettings, SavedStateHandle savedStateHandle) {
        this.resourceProvider = resourceProvider;

        this.language = SnapshotStateKt.mutableStateOf(preferenceHelper.getSelectedLanguage(), SnapshotStateKt.structuralEqualityPolicy());

        // Starts at Status.DEFAULT. With structural equality, setting the same status again
        // triggers no recomposition.
        this.status = SnapshotStateKt.mutableStateOf(Status.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());

        // An absent "receipt_data" key yields a new empty ValuAuthReceiptDataModel, so observers
        // get an object rather than null. Updates made through this LiveData are written back into
        // saved state.
        this.receiptData = savedStateHandle.getLiveData("receipt_data", new ValuAuthReceiptDataModel());
    }
}
