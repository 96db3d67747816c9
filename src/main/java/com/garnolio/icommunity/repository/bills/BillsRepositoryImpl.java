/*
 * Exposes billing operations as flows: paid invoices, due invoices, a payment key for an online
 * payment request, and one invoice's details. Each public method only builds a block object from
 * this repository and the call's arguments, wraps it in a SuspendBlockFlow and returns it.
 * Whatever the operation does happens inside that block. The services given to the constructor sit
 * in public final fields that a block can reach through the repository reference it receives.
 */
package com.garnolio.icommunity.repository.bills;

import bills.BillsRepository;

import billssource.BillsDataSource;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;
import com.garnolio.icommunity.network.request.bills.OnlinePaymentRequestModel;
import com.garnolio.icommunity.utils.InvoiceType;

import dispatch.DispatcherProvider;

import flows.SuspendBlockFlow;

public final class BillsRepositoryImpl implements BillsRepository {

    /**
     * Assigned once in the constructor and never changed afterwards, so every block built by this
     * instance sees the same services.
     */
    public final ApiService apiService;
    public final BillsDataSource dataSource;
    public final ResourceProvider resourceProvider;
    public final DispatcherProvider dispatcher;
    public final HandleApiError apiErrorHandler;

    public BillsRepositoryImpl(
            ApiService apiService,
            BillsDataSource dataSource,
            ResourceProvider resourceProvider,
            DispatcherProvider dispatcher,
            HandleApiError apiErrorHandler,
            PreferenceHelper prefHelper) {
        this.apiService = apiService;
        this.dataSource = dataSource;
        this.resourceProvider = resourceProvider;

        this.dispatcher = dispatcher;
        this.apiErrorHandler = apiErrorHandler;

    }

    /**
     * A fresh flow and block are created on each call, so two calls with the same fetch type and
     * community ID share no state in this class.
     */
    @Override
    public SuspendBlockFlow getPaidInvoices(String fetchType, String communityID) {
        // The arguments reach the block in the method's own parameter order; both are Strings, so
        // swapping them would compile and silently pass wrong values.
        return new SuspendBlockFlow<>(new BillsRepositoryImpl$getPaidInvoices$2(this, fetchType, communityID, null));
    }

    @Override
    public SuspendBlockFlow getDueInvoices(String fetchType, String communityID) {
        return new SuspendBlockFlow<>(new BillsRepositoryImpl$getDueInvoices$2(this, fetchType, communityID, null));
    }

    @Override
    public SuspendBlockFlow getPaymentKey(OnlinePaymentRequestModel onlinePaymentRequestModel) {
        return new SuspendBlockFlow<>(new BillsRepositoryImpl$getPaymentKey$2(this, onlinePaymentRequestModel, null));
    }

    /**
     * The invoice ID and type are forwarded with no null or range check, so validation, if any,
     * happens in the block.
     */
    @Override
    public SuspendBlockFlow getInvoiceDetails(String invoiceID, InvoiceType invoiceType) {
        return new SuspendBlockFlow<>(new BillsRepositoryImpl$getInvoiceDetails$2(this, invoiceID, invoiceType, null));
    }
}
