/*
 * Declares the request calls, each answering with a Flow of Resource; adding a request yields only
 * a common Status.
 */
package requests;

import com.garnolio.icommunity.domain.common.Status;
import com.garnolio.icommunity.domain.requests.DuplicateRequestResponse;
import com.garnolio.icommunity.domain.requests.PermissionsResponse;
import com.garnolio.icommunity.network.request.services.OrderDetailsRequestModel;

import kotlinx.coroutines.flow.Flow;

import resource.Resource;

/**
 * Requests and permissions: the permissions a vendor offers, new requests, and whether a unit
 * already has an open one.
 */
public interface RequestsRepository {

    Flow<Resource<PermissionsResponse>> getPermissions(String vendorId);

    Flow<Resource<Status>> addNewRequest(OrderDetailsRequestModel request);

    /**
     * Looks the unit up by its number as text, not by an id.
     */
    Flow<Resource<DuplicateRequestResponse>> checkDuplicatedPermission(String unitNo);
}
