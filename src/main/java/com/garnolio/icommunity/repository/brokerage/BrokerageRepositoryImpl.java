/*
 * Turns brokerage actions into flows: onboarding, listing open requests and adding a rental unit.
 * Each method wraps a block in a SuspendBlockFlow. The block holds this repository and any request
 * model, and it does the actual work. The repository's public final fields carry the API,
 * data-source, resource, dispatcher and error-handling services a block needs.
 */
package com.garnolio.icommunity.repository.brokerage;

import brokerage.BrokerageRepository;

import brokeragesource.BrokerageDataSource;

import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;
import com.garnolio.icommunity.network.request.brokerage.AddUnitDetailsRequestModel;

import dispatch.DispatcherProvider;

import flows.SuspendBlockFlow;

public final class BrokerageRepositoryImpl implements BrokerageRepository {

    /**
     * Stored once by the constructor, without null checks, and read by blocks through the
     * repository reference.
     */
    public final ApiService apiService;
    public final BrokerageDataSource dataSource;
    public final ResourceProvider resourceProvider;
    public final DispatcherProvider dispatcher;
    public final HandleApiError apiErrorHandler;

    public BrokerageRepositoryImpl(
            ApiService apiService,
            BrokerageDataSource dataSource,
            ResourceProvider resourceProvider,
            DispatcherProvider dispatcher,
            HandleApiError apiErrorHandler) {
        this.apiService = apiService;
        this.dataSource = dataSource;
        this.resourceProvider = resourceProvider;

        this.dispatcher = dispatcher;
        this.apiErrorHandler = apiErrorHandler;

    }

    /**
     * Takes no input, so the block receives only this repository; every call returns a new,
     * independent flow.
     */
    @Override
    public SuspendBlockFlow brokerageOnboarding() {
        return new SuspendBlockFlow<>(new BrokerageRepositoryImp$brokerageOnboarding$2(this, null));
    }

    @Override
    public SuspendBlockFlow getOpenRequests() {
        return new SuspendBlockFlow<>(new BrokerageRepositoryImp$getOpenRequests$2(this, null));
    }

    /**
     * The request model is handed over as is, so the caller's object itself goes into the block.
     */
    @Override
    public SuspendBlockFlow addNewRent(AddUnitDetailsRequestModel addUnitDetailsRequestModel) {
        return new SuspendBlockFlow<>( new BrokerageRepositoryImp$addNewRent$2(this, addUnitDetailsRequestModel, null));
    }
}
