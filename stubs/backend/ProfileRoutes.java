package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The signed-in user's profile (the "profile" document, addressed by its id where the app gives
 * one): its fields, its password and its picture, which is also kept among "profileImages".
 */
final class ProfileRoutes {

    /** What the profile screens may change; the password changes only by its own request. */
    private static final String[] PROFILE_FIELDS = {"language", "about", "dateOfBirth", "email", "mobile"};
    private static final String[] PERSONAL_FIELDS = {"dateOfBirth", "email", "mobile"};

    private ProfileRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/profile", r -> {
            JsonObject profile = server.document("profile").deepCopy();
            profile.remove("password");
            return profile;
        });
        server.route("PUT", "/profile", r -> edit(server.document("profile"), r, PROFILE_FIELDS));
        server.route("PUT", "/profile/personal-info", r -> edit(server.document("profile"), r, PERSONAL_FIELDS));
        server.route("PUT", "/profile/{id}/about", r -> edit(profile(server, r), r, "about", "mobile"));
        server.route("PUT", "/profile/{id}/contacts", r -> edit(profile(server, r), r, "email", "mobile"));
        server.route("POST", "/profile/{id}/password", r -> changePassword(profile(server, r), r));
        server.route("POST", "/profile/{id}/image", r -> upload(server, profile(server, r), r));
    }

    /** The profile, if the id of the path is its id. */
    private static JsonObject profile(BackendServer server, BackendServer.Request r) {
        JsonObject profile = server.document("profile");
        if (!r.param("id").equals(BackendServer.text(profile.get("id")))) {
            throw new BackendServer.Failure(404, "Not found");
        }
        return profile;
    }

    /** Copies those of the fields that the body gives onto the profile. */
    private static JsonObject edit(JsonObject profile, BackendServer.Request r, String... fields) {
        for (String field : fields) {
            JsonElement value = r.body.get(field);
            if (value != null && !value.isJsonNull()) {
                profile.add(field, value);
            }
        }
        return BackendServer.answer("success", null, null);
    }

    /** Sets the new password if the old one is right. */
    private static JsonObject changePassword(JsonObject profile, BackendServer.Request r) {
        String password = r.param("password");
        if (password == null || password.isEmpty()) {
            throw new BackendServer.Failure(400, "password is required");
        }
        if (!BackendServer.text(profile.get("password")).equals(r.param("oldPassword"))) {
            throw new BackendServer.Failure(400, "The old password is wrong");
        }
        profile.addProperty("password", password);
        return BackendServer.answer("success", null, null);
    }

    /** Keeps the uploaded picture as the user's profile image, under new URLs. */
    private static JsonObject upload(BackendServer server, JsonObject profile, BackendServer.Request r) {
        JsonElement size = r.body.get("uploadSize");
        if (size == null) {
            throw new BackendServer.Failure(400, "No image");
        }
        String userId = BackendServer.text(profile.get("id"));
        String base = "/images/profile/" + userId + "/" + BackendServer.code(8);
        JsonObject image = new JsonObject();
        image.addProperty("url", base + ".jpg");
        image.addProperty("resized_160Url", base + "_160.jpg");
        image.addProperty("resized_300Url", base + "_300.jpg");
        image.add("size", size);
        profile.add("image", image);

        JsonArray images = server.collection("profileImages");
        for (JsonElement element : images) {
            if (userId.equals(BackendServer.text(element.getAsJsonObject().get("userId")))) {
                images.remove(element);
                break;
            }
        }
        JsonObject profileImage = new JsonObject();
        profileImage.addProperty("userId", userId);
        profileImage.add("imagesObjects", image);
        images.add(profileImage);
        return profileImage;
    }
}
