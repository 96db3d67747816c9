/*
 * Declares the bill queries; the paid and due lists take the same fetchType and community id and
 * differ only in which invoices come back. Each answer is a Flow of Resource, and getPaymentKey
 * returns raw JSON rather than a typed model.
 */
package bills;

import com.garnolio.icommunity.domain.bills.Invoice;
import com.garnolio.icommunity.network.request.bills.OnlinePaymentRequestModel;
import com.garnolio.icommunity.utils.InvoiceType;
import com.google.gson.JsonObject;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import resource.Resource;

/**
 * The community's bills: the paid and due invoices, an invoice's details and the key of an online
 * payment.
 */
public interface BillsRepository {

    Flow<Resource<List<Invoice>>> getPaidInvoices(String fetchType, String communityID);

    Flow<Resource<List<Invoice>>> getDueInvoices(String fetchType, String communityID);

    Flow<Resource<JsonObject>> getPaymentKey(OnlinePaymentRequestModel onlinePaymentRequestModel);

    Flow<Resource<Invoice>> getInvoiceDetails(String invoiceID, InvoiceType invoiceType);
}
