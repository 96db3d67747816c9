package backend;

/**
 * The endpoints of ApiService that the backend stand-in serves, one register call per area.
 */
final class Routes {

    private Routes() {
    }

    static void register(BackendServer server) {
        CommunityInfoRoutes.register(server);
        // ---- A ----

        // ---- end of A ----
        // ---- B ----

        // ---- end of B ----
        // ---- C ----
        AuthRoutes.register(server);
        ProfileRoutes.register(server);
        PostsRoutes.register(server);
        DiscoverRoutes.register(server);
        // ---- end of C ----
        // ---- D ----

        // ---- end of D ----
    }
}
