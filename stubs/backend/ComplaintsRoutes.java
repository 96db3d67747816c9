package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

/**
 * Complaints: the units and categories to file them under, the member's complaints with their
 * comments, and rating, deleting and checking for an open complaint on the same issue.
 */
final class ComplaintsRoutes {

    private ComplaintsRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/complaints/units", r -> server.find("units", r));
        server.route("GET", "/complaints/categories", r -> server.find("complaintCategories", r));
        server.route("GET", "/complaints", r -> server.find("complaints", r));
        server.route("POST", "/complaints", r -> addComplaint(server, r));
        server.route("POST", "/complaints/details", r -> details(server, r));
        server.route("DELETE", "/complaints", r -> delete(server, r));
        server.route("POST", "/complaints/rate", r -> rate(server, r));
        server.route("GET", "/complaints/duplicate", r -> duplicate(server, r));
    }

    /** Files a new complaint (a multipart form, kept by its size); it starts open. */
    private static JsonElement addComplaint(BackendServer server, BackendServer.Request r) {
        JsonObject complaint = server.create("complaints", r);
        complaint.addProperty("status", "open");
        return BackendServer.answer("success", "complaint", complaint);
    }

    /** One complaint with its comments. */
    private static JsonElement details(BackendServer server, BackendServer.Request r) {
        JsonObject complaint = server.get("complaints", "id", r.param("id")).deepCopy();
        BackendServer.Request byComplaint = new BackendServer.Request(Collections.emptyMap(),
                Map.of("complaintId", r.param("id")), new JsonObject());
        complaint.add("comments", server.find("complaintComments", byComplaint));
        return complaint;
    }

    /** Deletes a complaint while it is still open. */
    private static JsonElement delete(BackendServer server, BackendServer.Request r) {
        JsonObject complaint = server.get("complaints", "id", r.param("id"));
        if (!"open".equals(BackendServer.text(complaint.get("status")))) {
            throw new BackendServer.Failure(409, "Only an open complaint can be deleted");
        }
        server.delete("complaints", "id", r.param("id"));
        return BackendServer.answer("success", null, null);
    }

    /** Rates how a resolved complaint was handled, from 1 to 5. */
    private static JsonElement rate(BackendServer server, BackendServer.Request r) {
        JsonObject complaint = server.get("complaints", "id", r.param("id"));
        if (!"resolved".equals(BackendServer.text(complaint.get("status")))) {
            throw new BackendServer.Failure(409, "Only a resolved complaint can be rated");
        }
        int rate = Integer.parseInt(r.param("rate"));
        if (rate < 1 || rate > 5) {
            throw new BackendServer.Failure(400, "The rate is from 1 to 5");
        }
        complaint.addProperty("rate", rate);
        return BackendServer.answer("success", null, null);
    }

    /** Whether an open complaint on that issue already exists. */
    private static JsonElement duplicate(BackendServer server, BackendServer.Request r) {
        boolean duplicate = false;
        for (JsonObject complaint : ManagementRoutes.where(server, "complaints", "issueId", r.param("issueId"))) {
            duplicate |= "open".equals(BackendServer.text(complaint.get("status")));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("duplicateRequestFlag", duplicate);
        return answer;
    }
}
