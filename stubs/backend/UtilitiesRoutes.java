package backend;

import com.google.gson.JsonObject;

/**
 * Utilities: the state of an online payment, read off its payment order.
 */
final class UtilitiesRoutes {

    private UtilitiesRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/utilities/payments/{id}", r -> {
            JsonObject payment = new JsonObject();
            payment.add("paymentData", server.get("paymentOrders", "id", r.param("id")));
            return payment;
        });
    }
}
