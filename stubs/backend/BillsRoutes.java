package backend;

import com.google.gson.JsonObject;

/**
 * Bills: the community's invoices, paid or due, and the keys of their online payments.
 */
final class BillsRoutes {

    private BillsRoutes() {
    }

    static void register(BackendServer server) {
        // The path's "paid" or "due" filters the invoices by their status.
        server.route("GET", "/bills/{status}-invoices", r -> server.find("invoices", r));
        server.route("GET", "/bills/invoices/{id}", r -> server.findOne("invoices", r));
        server.route("POST", "/bills/payment-key", r -> paymentKey(server, r));
    }

    /** Issues the key of an online payment of a due invoice, for its amount; the payment starts unpaid. */
    private static JsonObject paymentKey(BackendServer server, BackendServer.Request request) {
        JsonObject invoice = server.get("invoices", "id", request.param("invoiceId"));
        if (!"due".equals(BackendServer.text(invoice.get("status")))) {
            throw new BackendServer.Failure(409, "The invoice is not due");
        }
        JsonObject payment = server.create("paymentKeys", request, "paymentKey");
        payment.add("amount", invoice.get("amount"));
        payment.addProperty("status", "unpaid");
        return payment;
    }
}
