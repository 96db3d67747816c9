/*
 * Declares the brokerage calls, each returning a Flow of Resource for the caller to collect.
 * brokerageOnboarding yields untyped JSON, getOpenRequests a list of RentOpenRequestItem, and
 * addNewRent only the server's Status acknowledgement.
 */
package brokerage;

import com.garnolio.icommunity.domain.brokerage.RentOpenRequestItem;
import com.garnolio.icommunity.domain.common.Status;
import com.garnolio.icommunity.network.request.brokerage.AddUnitDetailsRequestModel;
import com.google.gson.JsonObject;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import resource.Resource;

/**
 * Brokerage: renting out the user's units through the community.
 */
public interface BrokerageRepository {

    Flow<Resource<JsonObject>> brokerageOnboarding();

    Flow<Resource<List<RentOpenRequestItem>>> getOpenRequests();

    Flow<Resource<Status>> addNewRent(AddUnitDetailsRequestModel addUnitDetailsRequestModel);
}
