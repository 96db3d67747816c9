package backend;

import com.google.gson.JsonObject;

/**
 * Truck permits: each permit's details, and cancelling a pending or approved one.
 */
final class TruckPermitsRoutes {

    private TruckPermitsRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/truck-permits/{id}",
                r -> BackendServer.answer("success", "data", server.get("truckPermits", "id", r.param("id"))));
        server.route("PUT", "/truck-permits/{id}/cancel", r -> {
            JsonObject permit = server.get("truckPermits", "id", r.param("id"));
            String status = BackendServer.text(permit.get("status"));
            if (!status.equalsIgnoreCase("Pending") && !status.equalsIgnoreCase("Approved")) {
                throw new BackendServer.Failure(409, "A " + status.toLowerCase() + " permit can't be cancelled");
            }
            permit.addProperty("status", "Cancelled");
            return BackendServer.answer("success", null, null);
        });
    }
}
