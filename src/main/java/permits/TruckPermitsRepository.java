/*
 * Declares the permit calls. Both identify the permit by the same id string, and cancelling
 * answers with a common Status, not the permit.
 */
package permits;

import com.garnolio.icommunity.domain.common.Status;
import com.garnolio.icommunity.domain.truck_permit.PermitDetailsResponse;

import kotlinx.coroutines.flow.Flow;

import resource.Resource;

/**
 * Truck permits: one permit's details, and cancelling it.
 */
public interface TruckPermitsRepository {

    Flow<Resource<PermitDetailsResponse>> getPermitDetails(String id);

    Flow<Resource<Status>> cancelTicket(String id);
}
