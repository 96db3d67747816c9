package backend;

/**
 * The endpoints of ApiService that the backend stand-in serves, one register call per area.
 */
final class Routes {

    private Routes() {
    }

    static void register(BackendServer server) {
        CommunityInfoRoutes.register(server);
        BillsRoutes.register(server);
        MaintenanceRoutes.register(server);
        PaymentPlanRoutes.register(server);
        UtilitiesRoutes.register(server);
        InstallmentsRoutes.register(server);
        ManagementRoutes.register(server);
        BrokerageRoutes.register(server);
        ComplaintsRoutes.register(server);
        NotificationsRoutes.register(server);
        PublicAreaRoutes.register(server);
        AuthRoutes.register(server);
        ProfileRoutes.register(server);
        PostsRoutes.register(server);
        DiscoverRoutes.register(server);
        RequestsRoutes.register(server);
        TruckPermitsRoutes.register(server);
    }
}
