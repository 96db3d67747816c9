package billssource;

/**
 * Local data of the bills screens; BillsRepositoryImpl holds it, and nothing is kept in it yet.
 */
public final class BillsDataSource {
}
