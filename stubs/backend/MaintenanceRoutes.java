package backend;

import com.google.gson.JsonObject;

/**
 * Maintenance: the units, their maintenance bills, and payments of a bill or of a violation, each
 * of which opens an unpaid payment order with its checkout page.
 */
final class MaintenanceRoutes {

    private MaintenanceRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/maintenance/units", r -> server.find("units", r));
        server.route("GET", "/maintenance/bills", r -> server.find("maintenanceBills", r));
        server.route("POST", "/maintenance/payments", r -> pay(server, r));
    }

    /**
     * Opens a payment order. A violation is paid for its own fine, and only when it is payable;
     * a maintenance bill for the rate sent.
     */
    private static JsonObject pay(BackendServer server, BackendServer.Request request) {
        String amount;
        if ("violation".equals(request.param("category"))) {
            JsonObject violation = server.get("violations", "caseNumber", request.param("caseNumber"));
            if (!"true".equals(BackendServer.text(violation.get("payable")))) {
                throw new BackendServer.Failure(409, "The violation is not payable");
            }
            amount = BackendServer.text(violation.get("rate"));
        } else {
            amount = request.param("rate");
        }
        JsonObject order = server.create("paymentOrders", request);
        order.addProperty("amount", amount);
        order.addProperty("status", "unpaid");

        JsonObject checkoutData = new JsonObject();
        checkoutData.addProperty("postUrl", server.baseUrl() + "checkout/" + BackendServer.text(order.get("id")));
        JsonObject paymentOrder = new JsonObject();
        paymentOrder.add("id", order.get("id"));
        JsonObject data = new JsonObject();
        data.add("checkoutData", checkoutData);
        data.add("paymentOrder", paymentOrder);
        return BackendServer.answer("success", "data", data);
    }
}
