package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Authentication: the owners a community knows and the client codes it gives them, sign-up and
 * the authentication code it sends, the communities a user verifies and switches to, the
 * sessions and their tokens, and what the app asks about itself (its status, its latest version,
 * the districts, notifications and contact-us requests).
 */
final class AuthRoutes {

    private AuthRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/auth/districts", r -> districts(server, r));
        server.route("GET", "/auth/communities/{communityId}/details", r -> server.findOne("communityInfo", r));
        server.route("POST", "/auth/owners/check", r -> checkOwner(server, r));
        server.route("POST", "/auth/sign-up", r -> signUp(server, r));
        server.route("POST", "/auth/authentication-code", r -> validateAuthenticationCode(server, r));
        server.route("POST", "/auth/communities/{communityId}/switch", r -> switchCommunity(server, r));
        server.route("POST", "/auth/verify-code", r -> validateVerifyCode(server, r));
        server.route("POST", "/auth/token/revoke", r -> revoke(server, r));
        server.route("GET", "/auth/notifications", r -> {
            JsonObject answer = new JsonObject();
            answer.add("notificationModelDetailsResponseModels", server.find("notifications", r));
            return answer;
        });
        server.route("GET", "/auth/version", r -> latestVersion(server, r));
        server.route("GET", "/auth/apps/{appId}", r -> server.findOne("apps", r));
        server.route("POST", "/auth/contact-us", r -> {
            require(r, "name", "phone");
            server.create("contactUsRequests", r);
            return BackendServer.answer("success", null, null);
        });
    }

    /** The text above the choice, and the cities. */
    private static JsonObject districts(BackendServer server, BackendServer.Request r) {
        JsonObject answer = new JsonObject();
        answer.add("communityInfo", server.document("registration").get("communityInfo"));
        answer.add("cities", server.find("cities", r));
        return answer;
    }

    /** Finds the owner by name in the community and gives them a client code, once. */
    private static JsonObject checkOwner(BackendServer server, BackendServer.Request r) {
        require(r, "firstName", "lastName", "communityId");
        JsonArray owners = server.find("owners", r);
        if (owners.size() == 0) {
            throw new BackendServer.Failure(404, "No such owner in the community");
        }
        JsonObject owner = owners.get(0).getAsJsonObject();
        if (!owner.has("clientCode")) {
            owner.addProperty("clientCode", BackendServer.code(8));
        }
        JsonObject answer = new JsonObject();
        answer.add("clientCode", owner.get("clientCode"));
        return answer;
    }

    /**
     * Registers the user, under the client code the owner check gave when there is one, and
     * sends (stores) the authentication code that the user then enters.
     */
    private static JsonObject signUp(BackendServer server, BackendServer.Request r) {
        require(r, "email", "password");
        String email = r.param("email");
        for (JsonElement user : server.collection("users")) {
            if (email.equalsIgnoreCase(BackendServer.text(user.getAsJsonObject().get("email")))) {
                throw new BackendServer.Failure(409, "This email is already registered");
            }
        }
        String clientCode = r.param("id");
        if (clientCode != null && find(server, "owners", "clientCode", clientCode) == null) {
            throw new BackendServer.Failure(400, "Unknown client code");
        }
        JsonObject user = server.create("users", r, "authenticationCode");
        JsonObject answer = new JsonObject();
        answer.add("id", user.get("id"));
        answer.add("communityId", user.get("communityId"));
        return answer;
    }

    /** Signs in the user whose authentication code it is: the code is spent, a session starts. */
    private static JsonObject validateAuthenticationCode(BackendServer server, BackendServer.Request r) {
        JsonObject user = find(server, "users", "authenticationCode", r.param("authenticationCode"));
        if (user == null) {
            throw new BackendServer.Failure(401, "Wrong authentication code");
        }
        user.remove("authenticationCode");
        return session(server, user.get("id"), user.get("communityId"));
    }

    /**
     * Opens a session in a verified community; for one not yet verified, sends (stores) its
     * verification code and refuses.
     */
    private static JsonObject switchCommunity(BackendServer server, BackendServer.Request r) {
        JsonObject community = server.get("communities", "id", r.param("communityId"));
        JsonElement verified = community.get("verified");
        if (verified == null || !verified.getAsBoolean()) {
            if (!community.has("verifyCode")) {
                community.addProperty("verifyCode", BackendServer.code(6));
            }
            throw new BackendServer.Failure(403, "The community is not verified; a verification code was sent");
        }
        return session(server, null, community.get("id"));
    }

    /** Verifies the community whose verification code it is; the code is spent. */
    private static JsonObject validateVerifyCode(BackendServer server, BackendServer.Request r) {
        JsonObject community = find(server, "communities", "verifyCode", r.param("verifyCode"));
        if (community == null) {
            throw new BackendServer.Failure(400, "Wrong verification code");
        }
        community.remove("verifyCode");
        community.addProperty("verified", true);
        return BackendServer.answer("success", null, null);
    }

    /** Ends the session of a refresh token. */
    private static JsonObject revoke(BackendServer server, BackendServer.Request r) {
        JsonObject session = find(server, "sessions", "refreshToken", r.param("refreshToken"));
        if (session == null) {
            throw new BackendServer.Failure(401, "Unknown refresh token");
        }
        server.collection("sessions").remove(session);
        return BackendServer.answer("success", null, null);
    }

    /** The app's version with the highest versionCode. */
    private static JsonObject latestVersion(BackendServer server, BackendServer.Request r) {
        JsonObject latest = null;
        for (JsonElement element : server.find("versions", r)) {
            JsonObject version = element.getAsJsonObject();
            if (latest == null || version.get("versionCode").getAsLong() > latest.get("versionCode").getAsLong()) {
                latest = version;
            }
        }
        if (latest == null) {
            throw new BackendServer.Failure(404, "Not found");
        }
        return latest;
    }

    /** Stores a new session with its tokens and answers it as the signed-in user. */
    private static JsonObject session(BackendServer server, JsonElement userId, JsonElement communityId) {
        JsonObject session = new JsonObject();
        session.add("id", userId);
        session.add("communityId", communityId);
        session.addProperty("token", BackendServer.code(24));
        session.addProperty("refreshToken", BackendServer.code(24));
        server.collection("sessions").add(session);
        return session.deepCopy();
    }

    /** The record of a collection whose field equals the value, or null. */
    private static JsonObject find(BackendServer server, String collection, String field, String value) {
        for (JsonElement element : server.collection(collection)) {
            JsonObject record = element.getAsJsonObject();
            if (value != null && value.equals(BackendServer.text(record.get(field)))) {
                return record;
            }
        }
        return null;
    }

    /** A 400 failure unless every one of the parameters is given. */
    private static void require(BackendServer.Request r, String... names) {
        for (String name : names) {
            String value = r.param(name);
            if (value == null || value.isEmpty()) {
                throw new BackendServer.Failure(400, name + " is required");
            }
        }
    }
}
