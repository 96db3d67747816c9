package backend;

import com.google.gson.JsonObject;

/**
 * Public area: what a guest sees of the community, and the partner's home page.
 */
final class PublicAreaRoutes {

    private PublicAreaRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/public-area", r -> page(server, "publicArea"));
        server.route("GET", "/public-area/partner-home", r -> page(server, "partnerHomePublicArea"));
    }

    /** A page the seed holds, or a 404 failure. */
    private static JsonObject page(BackendServer server, String name) {
        JsonObject page = server.document(name);
        if (page.size() == 0) {
            throw new BackendServer.Failure(404, "Not found");
        }
        return page;
    }
}
