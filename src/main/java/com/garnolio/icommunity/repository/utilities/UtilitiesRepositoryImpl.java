/*
 * Builds the utility-payment request as a deferred call: getPayment wraps
 * apiService.getUtilityPayment in a lambda and passes it, with the dispatcher and error handler,
 * to ApiCallBlock, which SuspendBlockFlow then wraps. The lambda holds the call until ApiCallBlock
 * invokes it.
 */
package com.garnolio.icommunity.repository.utilities;

import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;

import dispatch.DispatcherProvider;

import flows.ApiCallBlock;
import flows.SuspendBlockFlow;

import utilities.UtilitiesRepository;

/**
 * Utilities repository: each method wraps its request in a SuspendBlockFlow.
 */
public final class UtilitiesRepositoryImpl implements UtilitiesRepository {

    public final ApiService apiService;
    public final ResourceProvider resourceProvider;
    public final DispatcherProvider dispatcher;
    public final HandleApiError handleApiError;

    public UtilitiesRepositoryImpl(ApiService apiService, ResourceProvider resourceProvider, DispatcherProvider dispatcher,
            HandleApiError handleApiError) {
        this.apiService = apiService;
        this.resourceProvider = resourceProvider;
        this.dispatcher = dispatcher;
        this.handleApiError = handleApiError;
    }

    @Override
    public SuspendBlockFlow getPayment(String id) {
        // The id goes to getUtilityPayment unchanged, because nothing here checks it for null or
        // empty text.
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError, () -> apiService.getUtilityPayment(id)));
    }
}
