/*
 * Request blocks for the brokerage repository, each an ApiCallBlock built from a
 * BrokerageRepositoryImpl's dispatcher, apiErrorHandler and apiService. Onboarding and open
 * requests take no arguments. Adding a rent unpacks its request model into a single ApiService
 * call.
 */
package com.garnolio.icommunity.repository.brokerage;

import com.garnolio.icommunity.domain.brokerage.RentOpenRequestItem;
import com.garnolio.icommunity.domain.common.Status;
import com.garnolio.icommunity.network.request.brokerage.AddUnitDetailsRequestModel;
import com.google.gson.JsonObject;

import flows.ApiCallBlock;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The request blocks of BrokerageRepositoryImpl, one per method.
 */
final class BrokerageRepositoryImp$brokerageOnboarding$2 extends ApiCallBlock<JsonObject> {
    /**
     * Returns a raw JsonObject; the caller reads its fields.
     */
    BrokerageRepositoryImp$brokerageOnboarding$2(BrokerageRepositoryImpl repository, Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.brokerageOnboarding());
    }
}

final class BrokerageRepositoryImp$getOpenRequests$2 extends ApiCallBlock<List<RentOpenRequestItem>> {
    BrokerageRepositoryImp$getOpenRequests$2(BrokerageRepositoryImpl repository, Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.getOpenRequests());
    }
}

final class BrokerageRepositoryImp$addNewRent$2 extends ApiCallBlock<Status> {
    /**
     * The model is unpacked field by field into positional arguments, so their order must match
     * ApiService.addNewRent's parameter list exactly. A swapped pair of same-typed fields would
     * still compile but send the wrong values. The getters are read when the lambda runs, so the
     * model's values at request time are what is sent.
     */
    BrokerageRepositoryImp$addNewRent$2(BrokerageRepositoryImpl repository, AddUnitDetailsRequestModel addUnitDetailsRequestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.addNewRent(
                addUnitDetailsRequestModel.getImage(), addUnitDetailsRequestModel.getUnitId(),
                addUnitDetailsRequestModel.getCity(), addUnitDetailsRequestModel.getTown(),
                addUnitDetailsRequestModel.getDistrict(), addUnitDetailsRequestModel.getBedrooms(),
                addUnitDetailsRequestModel.getBathroom(), addUnitDetailsRequestModel.getBathrooms(),
                addUnitDetailsRequestModel.getBathroomss(), addUnitDetailsRequestModel.getPrice(),
                addUnitDetailsRequestModel.getRentTerm(), addUnitDetailsRequestModel.getDescription(),
                addUnitDetailsRequestModel.getFeatures(), addUnitDetailsRequestModel.getInspectionDates(),
                addUnitDetailsRequestModel.getUserName(), addUnitDetailsRequestModel.getUserEmail(),
                addUnitDetailsRequestModel.getUserPhone(), addUnitDetailsRequestModel.getUserType()));
    }
}
