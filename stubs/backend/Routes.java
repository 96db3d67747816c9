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
        ManagementRoutes.register(server);
        BrokerageRoutes.register(server);
        ComplaintsRoutes.register(server);
        NotificationsRoutes.register(server);
        PublicAreaRoutes.register(server);
        // ---- end of B ----
        // ---- C ----

        // ---- end of C ----
        // ---- D ----

        // ---- end of D ----
    }
}
