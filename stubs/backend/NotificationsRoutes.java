package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * Notifications: the user's notifications, the community's announcements a page at a time, and
 * the pictures of the users an announcement names.
 */
final class NotificationsRoutes {

    private NotificationsRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/notifications", r -> {
            JsonObject answer = new JsonObject();
            answer.add("notificationModelDetailsResponseModels", server.find("notifications", r));
            return answer;
        });
        server.route("GET", "/notifications/announcements", r -> server.find("announcements", r));
        server.route("GET", "/notifications/announcements/{announcementId}/user-images", r -> userImages(server, r));
    }

    /** The profile pictures of the named users (names separated by commas) of an announcement. */
    private static JsonElement userImages(BackendServer server, BackendServer.Request r) {
        server.get("announcements", "id", r.param("announcementId"));
        List<String> names = Arrays.asList(r.param("userNames").split(","));
        JsonArray images = new JsonArray();
        for (JsonElement element : server.collection("profileImages")) {
            if (names.contains(BackendServer.text(element.getAsJsonObject().get("userName")))) {
                images.add(element);
            }
        }
        return images;
    }
}
