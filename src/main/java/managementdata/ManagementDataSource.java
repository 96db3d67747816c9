package managementdata;

/**
 * Local data of the management screens; ManagementRepositoryImpl holds it, and nothing is
 * kept in it yet.
 */
public final class ManagementDataSource {
}
