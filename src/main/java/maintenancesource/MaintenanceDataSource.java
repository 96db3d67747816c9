package maintenancesource;

/**
 * Local data of the maintenance screens; MaintenanceRepositoryImpl holds it, and nothing is kept in
 * it yet.
 */
public final class MaintenanceDataSource {
}
