package backend;

/**
 * Community info: the beaches, and each community's content pages by tag.
 */
final class CommunityInfoRoutes {

    private CommunityInfoRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/community-info/beaches", r -> server.find("beaches", r));
        server.route("GET", "/community-info/{communityId}", r -> server.findOne("communityInfo", r));
    }
}
