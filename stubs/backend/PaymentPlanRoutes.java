package backend;

import com.google.gson.JsonObject;

/**
 * Payment plans: a unit, the plan summaries of a unit and property, and the property, maintenance,
 * associate and affiliate plans' installments.
 */
final class PaymentPlanRoutes {

    private PaymentPlanRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/payment-plan/units/{id}", r -> {
            JsonObject answer = new JsonObject();
            answer.add("unit", server.get("units", "id", r.param("id")));
            return answer;
        });
        server.route("GET", "/payment-plan/summary", r -> BackendServer.answer("success", "data", server.find("planSummaries", r)));
        server.route("GET", "/payment-plan/property", r -> server.find("propertyPlans", r));
        server.route("GET", "/payment-plan/maintenance", r -> server.find("maintenancePlans", r));
        server.route("GET", "/payment-plan/associate", r -> server.find("associatePlans", r));
        server.route("GET", "/payment-plan/affiliate", r -> server.find("affiliatePlans", r));
    }
}
