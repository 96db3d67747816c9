package brokeragesource;

/**
 * Local data of the brokerage screens; BrokerageRepositoryImpl holds it, and nothing is
 * kept in it yet.
 */
public final class BrokerageDataSource {
}
