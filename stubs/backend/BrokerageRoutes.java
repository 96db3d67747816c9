package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Brokerage: the onboarding pages, and the user's requests to rent out a unit.
 */
final class BrokerageRoutes {

    private BrokerageRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/brokerage/onboarding", r -> {
            JsonObject onboarding = server.document("brokerageOnboarding");
            if (onboarding.size() == 0) {
                throw new BackendServer.Failure(404, "Not found");
            }
            return onboarding;
        });
        server.route("GET", "/brokerage/open-requests", r -> server.find("rentRequests", r));
        server.route("POST", "/brokerage/rents", r -> addRent(server, r));
    }

    /** Stores a new rent request (a multipart form, kept by its size), pending review and dated today. */
    private static JsonElement addRent(BackendServer server, BackendServer.Request r) {
        JsonObject rent = server.create("rentRequests", r);
        rent.addProperty("status", "pending");
        rent.addProperty("formattedDate", LocalDate.now().toString());
        return BackendServer.answer("success", "request", rent);
    }
}
