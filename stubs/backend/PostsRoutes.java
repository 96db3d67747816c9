package backend;

/**
 * The community's posts, by id, and the users' profile images, by user and community.
 */
final class PostsRoutes {

    private PostsRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/posts/details", r -> server.get("posts", "id", r.param("id")));
        server.route("GET", "/posts/profile-image", r -> server.findOne("profileImages", r));
    }
}
