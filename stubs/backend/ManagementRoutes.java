package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * Management: the communities and units a user adds, the people of a unit (household members and
 * tenants), gate notifications, gate and beach passes with the QR codes the server issues, and
 * identity badges.
 */
final class ManagementRoutes {

    private ManagementRoutes() {
    }

    static void register(BackendServer server) {
        // communities and units the user adds, and one unit's details
        server.route("POST", "/management/properties", r -> addProperty(server, r, false));
        server.route("POST", "/management/properties/unit", r -> addProperty(server, r, false));
        server.route("POST", "/management/properties/partner", r -> addProperty(server, r, true));
        server.route("GET", "/management/units/{id}",
                r -> BackendServer.answer("success", "unit", server.get("units", "id", r.param("id"))));
        server.route("GET", "/management/server-time",
                r -> BackendServer.answer("success", "serverTime", new JsonPrimitive(Instant.now().toString())));

        // the people of a unit
        server.route("GET", "/management/unit-users", r -> server.find("unitUsers", r));
        server.route("POST", "/management/unit-users/household-member",
                r -> addUnitUser(server, r, "secondary", "pending", "Household member"));
        server.route("POST", "/management/unit-users/registered-household-member",
                r -> addUnitUser(server, r, "secondary", "active", "Household member"));
        server.route("POST", "/management/unit-users/tenant", r -> addUnitUser(server, r, "primary_tenant", "pending", "Tenant"));
        server.route("PUT", "/management/unit-users/tenant", r -> extendTenant(server, r));
        server.route("DELETE", "/management/unit-users/tenant", r -> removePendingTenant(server, r));
        server.route("DELETE", "/management/unit-users", r -> {
            server.delete("unitUsers", "id", r.param("id"));
            return BackendServer.answer("success", null, null);
        });
        server.route("POST", "/management/unit-users/delegate", r -> delegate(server, r));

        // gate notifications, gate passes and beach passes
        server.route("POST", "/management/gate-notifications", r -> addGateNotification(server, r));
        server.route("GET", "/management/gate-notifications", r -> invites(server.find("gateNotifications", r)));
        server.route("DELETE", "/management/invites/{id}", r -> removeInvite(server, r.param("id")));
        server.route("POST", "/management/gate-passes", r -> {
            require(r, "name", "unit_id", "start_date");
            return server.create("gatePasses", r, "qrCode");
        });
        server.route("GET", "/management/gate-passes", r -> invites(server.find("gatePasses", r)));
        server.route("GET", "/management/gate-passes/types", r -> server.find("passTypes", r));
        server.route("POST", "/management/beach-passes", r -> addBeachPass(server, r));
        server.route("GET", "/management/beach-passes", r -> invites(server.find("beachPasses", r)));
        server.route("DELETE", "/management/beach-passes", r -> {
            server.delete("beachPasses", "id", r.param("id"));
            return BackendServer.answer("success", null, null);
        });

        // profile images and identity badges
        server.route("GET", "/management/profile-images/{userId}", r -> server.findOne("profileImages", r));
        server.route("GET", "/management/badges", r -> server.find("badges", r));
        server.route("POST", "/management/badges/{userId}/refresh", r -> refreshBadge(server, r.param("userId"), "community"));
        server.route("POST", "/management/badges/{userId}/partner-refresh", r -> refreshBadge(server, r.param("userId"), "partner"));
    }

    /** Adds a unit (and its community) to the user's properties, pending approval; a unit is added once. */
    private static JsonElement addProperty(BackendServer server, BackendServer.Request r, boolean partner) {
        require(r, "unit");
        if (!where(server, "properties", "unit", r.param("unit")).isEmpty()) {
            throw new BackendServer.Failure(409, "This unit is already added");
        }
        JsonObject property = server.create("properties", r);
        property.addProperty("status", "pending");
        property.addProperty("partner", partner);
        return BackendServer.answer("success", "property", property);
    }

    /** Invites a person to a unit; they are listed among the unit's people as the app shows them. */
    private static JsonElement addUnitUser(BackendServer server, BackendServer.Request r, String source, String status,
            String typeName) {
        require(r, "name", "unit_id");
        JsonObject user = server.create("unitUsers", r);
        user.addProperty("firstName", r.param("name"));
        user.addProperty("lastName", "");
        user.addProperty("source", source);
        user.addProperty("status", status);
        user.addProperty("userTypeName", typeName);
        user.add("startDateString", r.body.get("start_date"));
        user.add("endDateString", r.body.get("end_date"));
        return BackendServer.answer("success", "user", user);
    }

    /** Moves a tenant's end date later. */
    private static JsonElement extendTenant(BackendServer server, BackendServer.Request r) {
        require(r, "id", "end_date");
        JsonObject tenant = server.get("unitUsers", "id", r.param("id"));
        if (!"primary_tenant".equals(BackendServer.text(tenant.get("source")))) {
            throw new BackendServer.Failure(400, "Only a tenant can be extended");
        }
        String endDate = r.param("end_date");
        if (endDate.compareTo(BackendServer.text(tenant.get("endDateString"))) <= 0) {
            throw new BackendServer.Failure(400, "The new end date must be after the current one");
        }
        tenant.addProperty("end_date", endDate);
        tenant.addProperty("endDateString", endDate);
        return BackendServer.answer("success", "user", tenant);
    }

    /** Withdraws a tenant's invite while it is still pending. */
    private static JsonElement removePendingTenant(BackendServer server, BackendServer.Request r) {
        JsonObject tenant = server.get("unitUsers", "id", r.param("id"));
        if (!"pending".equals(BackendServer.text(tenant.get("status")))) {
            throw new BackendServer.Failure(409, "Only a pending invite can be withdrawn");
        }
        server.delete("unitUsers", "id", r.param("id"));
        return BackendServer.answer("success", null, null);
    }

    /** Makes a person of a unit its delegate, or takes that back. */
    private static JsonElement delegate(BackendServer server, BackendServer.Request r) {
        JsonObject user = server.get("unitUsers", "id", r.param("id"));
        user.addProperty("delegate", !"true".equals(BackendServer.text(user.get("delegate"))));
        return BackendServer.answer("success", "delegate", user.get("delegate"));
    }

    /** Announces a guest at the gate: the invite the listing shows, with a QR code for the gate. */
    private static JsonElement addGateNotification(BackendServer server, BackendServer.Request r) {
        require(r, "name", "unit_id", "start_date");
        JsonObject notification = server.create("gateNotifications", r, "randomID", "qrCode");
        JsonObject invitee = new JsonObject();
        invitee.addProperty("name", r.param("name"));
        invitee.addProperty("start_date", r.param("start_date"));
        notification.add("invitee", invitee);
        notification.add("unitName", r.body.get("unit_name"));
        notification.addProperty("dateFormatted", r.param("start_date"));
        notification.addProperty("isUsed", 0);
        return BackendServer.answer("success", "invite", notification);
    }

    /** Issues a beach pass with its QR code, within the unit's passes for that month. */
    private static JsonElement addBeachPass(BackendServer server, BackendServer.Request r) {
        require(r, "name", "unit_id", "start_date");
        List<JsonObject> units = where(server, "units", "id", r.param("unit_id"));
        JsonElement limit = units.isEmpty() ? null : units.get(0).get("cbInvitesMonth");
        if (limit != null && !limit.isJsonNull()) {
            String month = r.param("start_date").substring(0, 7);
            int used = 0;
            for (JsonObject pass : where(server, "beachPasses", "unit_id", r.param("unit_id"))) {
                if (BackendServer.text(pass.get("start_date")).startsWith(month)) {
                    used++;
                }
            }
            if (used >= limit.getAsInt()) {
                throw new BackendServer.Failure(409, "The unit's beach passes for this month are used up");
            }
        }
        return server.create("beachPasses", r, "qrCode");
    }

    /** Removes a gate pass or a gate notification by its id. */
    private static JsonElement removeInvite(BackendServer server, String id) {
        for (String collection : new String[] {"gatePasses", "gateNotifications"}) {
            if (!where(server, collection, "id", id).isEmpty()) {
                server.delete(collection, "id", id);
                return BackendServer.answer("success", null, null);
            }
        }
        throw new BackendServer.Failure(404, "Not found");
    }

    /** Issues a new code on the user's badge of that type. */
    private static JsonElement refreshBadge(BackendServer server, String userId, String type) {
        for (JsonObject badge : where(server, "badges", "userId", userId)) {
            if (type.equals(BackendServer.text(badge.get("type")))) {
                badge.addProperty("code", BackendServer.code(12));
                return BackendServer.answer("success", "badge", badge);
            }
        }
        throw new BackendServer.Failure(404, "No badge to refresh");
    }

    /** {"invites": [...]} */
    private static JsonElement invites(JsonArray invites) {
        JsonObject answer = new JsonObject();
        answer.add("invites", invites);
        return answer;
    }

    /** The records of a collection whose field equals the value exactly. */
    static List<JsonObject> where(BackendServer server, String collection, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.collection(collection)) {
            JsonObject record = element.getAsJsonObject();
            if (value != null && value.equals(BackendServer.text(record.get(field)))) {
                found.add(record);
            }
        }
        return found;
    }

    /** Fails with 400 unless the request gives each of the fields. */
    static void require(BackendServer.Request r, String... fields) {
        for (String field : fields) {
            String value = r.param(field);
            if (value == null || value.isEmpty()) {
                throw new BackendServer.Failure(400, field + " is required");
            }
        }
    }
}
