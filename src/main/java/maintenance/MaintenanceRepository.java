/*
 * Declares the maintenance calls. Each answers with a Flow of Resource, and bills come back as raw
 * JsonObject items that callers read field by field.
 */
package maintenance;

import com.garnolio.icommunity.domain.maintenance.PayMaintenanceBillsResponse;
import com.garnolio.icommunity.domain.service.Unit;
import com.garnolio.icommunity.network.request.maintenance.PayMaintenanceBillsRequestModel;
import com.google.gson.JsonObject;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import resource.Resource;

/**
 * Maintenance of the user's units: the units, their maintenance bills, and paying a bill or a
 * violation.
 */
public interface MaintenanceRepository {

    Flow<Resource<List<Unit>>> getUnits(String communityID);

    Flow<Resource<PayMaintenanceBillsResponse>> payMaintenanceBill(PayMaintenanceBillsRequestModel payMaintenanceBillsRequestModel);

    /**
     * Both parameters are Strings, type first and unit second, so a swapped pair still compiles.
     */
    Flow<Resource<List<JsonObject>>> getMaintenanceBills(String maintenanceType, String unitID);
}
