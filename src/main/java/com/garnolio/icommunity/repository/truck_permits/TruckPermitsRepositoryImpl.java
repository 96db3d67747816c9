/*
 * Builds the permit-detail and ticket-cancel calls as flows. Each method places one ApiService
 * call in a lambda and passes it, with the shared dispatcher and handleApiError, to a new
 * ApiCallBlock that the returned flow wraps.
 */
package com.garnolio.icommunity.repository.truck_permits;

import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;

import dispatch.DispatcherProvider;

import flows.ApiCallBlock;
import flows.SuspendBlockFlow;

import permits.TruckPermitsRepository;

/**
 * Truck permits repository: each call is one request to the server, wrapped in a SuspendBlockFlow.
 */
public final class TruckPermitsRepositoryImpl implements TruckPermitsRepository {

    public final ApiService apiService;
    public final ResourceProvider resourceProvider;
    public final DispatcherProvider dispatcher;
    public final HandleApiError handleApiError;

    public TruckPermitsRepositoryImpl(
            ApiService apiService,
            ResourceProvider resourceProvider,
            DispatcherProvider dispatcher,
            HandleApiError handleApiError) {
        this.apiService = apiService;
        this.resourceProvider = resourceProvider;
        this.dispatcher = dispatcher;
        this.handleApiError = handleApiError;
    }

    @Override
    public SuspendBlockFlow getPermitDetails(String id) {
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError, () -> apiService.getPermitDetails(id)));
    }

    @Override
    public SuspendBlockFlow cancelTicket(String id) {
        // Each call gets a new flow; the cancel request is issued whenever ApiCallBlock invokes
        // the lambda, once per invocation, with id forwarded unchanged.
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError, () -> apiService.cancelTicket(id)));
    }
}
