/*
 * Request blocks for the bills repository. Each class is an ApiCallBlock typed with the result it
 * yields and is built from a BillsRepositoryImpl, using that repository's dispatcher,
 * apiErrorHandler and apiService. The request lambda captures the constructor arguments and calls
 * ApiService only when ApiCallBlock runs it.
 */
package com.garnolio.icommunity.repository.bills;

import com.garnolio.icommunity.domain.bills.Invoice;
import com.garnolio.icommunity.network.request.bills.OnlinePaymentRequestModel;
import com.garnolio.icommunity.utils.InvoiceType;
import com.google.gson.JsonObject;

import flows.ApiCallBlock;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The request blocks of BillsRepositoryImpl, one per method.
 */
final class BillsRepositoryImpl$getPaidInvoices$2 extends ApiCallBlock<List<Invoice>> {
    /**
     * Paid and due invoices take the same fetchType and communityID pair and differ only in the
     * ApiService method called.
     */
    BillsRepositoryImpl$getPaidInvoices$2(BillsRepositoryImpl repository, String fetchType, String communityID,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.getPaidInvoices(fetchType, communityID));
    }
}

final class BillsRepositoryImpl$getDueInvoices$2 extends ApiCallBlock<List<Invoice>> {
    BillsRepositoryImpl$getDueInvoices$2(BillsRepositoryImpl repository, String fetchType, String communityID,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.getDueInvoices(fetchType, communityID));
    }
}

final class BillsRepositoryImpl$getPaymentKey$2 extends ApiCallBlock<JsonObject> {
    /**
     * The request model is sent whole, and the result is a raw JsonObject whose fields the caller
     * reads.
     */
    BillsRepositoryImpl$getPaymentKey$2(BillsRepositoryImpl repository, OnlinePaymentRequestModel onlinePaymentRequestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.getPaymentKey(onlinePaymentRequestModel));
    }
}

final class BillsRepositoryImpl$getInvoiceDetails$2 extends ApiCallBlock<Invoice> {
    /**
     * The InvoiceType is passed on unchanged alongside the id; this block neither checks nor
     * converts either value.
     */
    BillsRepositoryImpl$getInvoiceDetails$2(BillsRepositoryImpl repository, String invoiceID, InvoiceType invoiceType,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.getInvoiceDetails(invoiceID, invoiceType));
    }
}
