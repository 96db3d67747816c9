/*
 * Builds the permission, new-request and duplicate-permission calls as flows. Each method puts one
 * ApiService call in a lambda and hands it, with the shared dispatcher and handleApiError, to a
 * new ApiCallBlock that the returned flow wraps.
 */
package com.garnolio.icommunity.repository.requests;

import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;
import com.garnolio.icommunity.network.request.services.OrderDetailsRequestModel;

import dispatch.DispatcherProvider;

import flows.ApiCallBlock;
import flows.SuspendBlockFlow;



import requests.RequestsRepository;

/**
 * Requests repository: each call is one request to the server, wrapped in a SuspendBlockFlow.
 */
public final class RequestsRepositoryImpl implements RequestsRepository {

    public final ApiService apiService;
    public final ResourceProvider resourceProvider;
    public final DispatcherProvider dispatcher;
    public final HandleApiError handleApiError;

    public RequestsRepositoryImpl(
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
    public SuspendBlockFlow getPermissions(String vendorId) {
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError, () -> apiService.getPermissions(vendorId)));
    }

    @Override
    public SuspendBlockFlow addNewRequest(OrderDetailsRequestModel request) {
        // request.parts() is evaluated inside the lambda, so the parts are built when the lambda
        // runs, not when addNewRequest is called; a null request fails only at that point, and
        // each run of the lambda builds the parts again.
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError, () -> apiService.addNewRequest(request.parts())));
    }

    @Override
    public SuspendBlockFlow checkDuplicatedPermission(String unitNo) {
        // unitNo is forwarded unchanged to checkDuplicatedPermission, with no check for null or
        // empty here.
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError, () -> apiService.checkDuplicatedPermission(unitNo)));
    }
}
