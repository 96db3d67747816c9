package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Requests and permissions: the permissions each vendor offers, the requests made for units, and
 * whether a unit already has an open request.
 */
final class RequestsRoutes {

    private static final String OPEN = "open";

    private RequestsRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/requests/vendors/{vendorId}/permissions",
                r -> BackendServer.answer("success", "permissionItems", server.find("permissions", r)));
        server.route("POST", "/requests", r -> {
            server.create("requests", r).addProperty("status", OPEN);
            return BackendServer.answer("success", null, null);
        });
        server.route("GET", "/requests/duplicate", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("duplicateRequestFlag", hasOpenRequest(server, required(r, "unitCode")));
            return answer;
        });
    }

    /** Whether a request of that unit is still open. */
    private static boolean hasOpenRequest(BackendServer server, String unitCode) {
        for (JsonElement element : server.collection("requests")) {
            JsonObject request = element.getAsJsonObject();
            if (unitCode.equals(BackendServer.text(request.get("unitCode")))
                    && OPEN.equalsIgnoreCase(BackendServer.text(request.get("status")))) {
                return true;
            }
        }
        return false;
    }

    private static String required(BackendServer.Request request, String name) {
        String value = request.param(name);
        if (value == null || value.isEmpty()) {
            throw new BackendServer.Failure(400, name + " is required");
        }
        return value;
    }
}
