package publicareadata;

/**
 * Local data of the public area screens; PublicAreaRepositoryImpl holds it, and nothing is
 * kept in it yet.
 */
public final class PublicAreaDataSource {
}
