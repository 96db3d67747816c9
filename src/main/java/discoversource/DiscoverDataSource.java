package discoversource;

/**
 * Local data of the Discover screens; DiscoverRepositoryImpl holds it, and nothing is kept in it
 * yet.
 */
public final class DiscoverDataSource {
}
