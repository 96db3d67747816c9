package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Discover: the community's business listings (filtered by category, zone and zone type, searched,
 * sorted and paged), their categories, the user's favourites, and the Emaar zones and deals.
 */
final class DiscoverRoutes {

    private DiscoverRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/discover/business-listings/details", r -> server.get("businessListings", "id", r.param("id")));
        server.route("GET", "/discover/business-listings", r -> listing(server.find("businessListings", r)));
        server.route("POST", "/discover/business-listings/search", r -> listing(server.find("businessListings", r)));
        server.route("GET", "/discover/favorites", r -> listing(favorites(server)));
        server.route("POST", "/discover/favorites", r -> addFavorite(server, r));
        server.route("GET", "/discover/categories", r -> server.find("categories", r));
        server.route("GET", "/discover/emaar/categories", r -> server.find("categories", r));
        server.route("GET", "/discover/emaar/business-listings", r -> listing(server.find("businessListings", r)));
        server.route("GET", "/discover/emaar/deals", r -> server.find("deals", r));
        server.route("GET", "/discover/emaar/zones", r -> server.find("zones", r));
    }

    /** {"data": listings}. */
    private static JsonObject listing(JsonArray listings) {
        JsonObject answer = new JsonObject();
        answer.add("data", listings);
        return answer;
    }

    /** The listings that the favourites name. */
    private static JsonArray favorites(BackendServer server) {
        JsonArray listings = new JsonArray();
        for (JsonElement favorite : server.collection("businessListingFavorites")) {
            String id = BackendServer.text(favorite.getAsJsonObject().get("businessListingID"));
            listings.add(server.get("businessListings", "id", id));
        }
        return listings;
    }

    /** Adds an existing listing to the favourites, once. */
    private static JsonObject addFavorite(BackendServer server, BackendServer.Request r) {
        String id = r.param("businessListingID");
        server.get("businessListings", "id", id);
        for (JsonElement favorite : server.collection("businessListingFavorites")) {
            if (id.equals(BackendServer.text(favorite.getAsJsonObject().get("businessListingID")))) {
                return BackendServer.answer("success", null, null);
            }
        }
        server.create("businessListingFavorites", r);
        return BackendServer.answer("success", null, null);
    }
}
