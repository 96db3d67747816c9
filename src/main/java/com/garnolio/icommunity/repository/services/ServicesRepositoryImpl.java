/*
 * Holds apiService, resourceProvider, dispatcher and handleApiError, each set once by the
 * constructor and never reassigned, because the fields are final.
 */
package com.garnolio.icommunity.repository.services;

import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;

import dispatch.DispatcherProvider;

import services.ServicesRepository;

/**
 * Services repository; it has no calls yet.
 */
public final class ServicesRepositoryImpl implements ServicesRepository {

    public final ApiService apiService;
    public final ResourceProvider resourceProvider;
    public final DispatcherProvider dispatcher;
    public final HandleApiError handleApiError;

    /**
     * In the sibling repositories the same dispatcher and handleApiError are what each
     * ApiCallBlock receives alongside its ApiService lambda.
     */
    public ServicesRepositoryImpl(
            ApiService apiService,
            ResourceProvider resourceProvider,
            DispatcherProvider dispatcher,
            HandleApiError handleApiError) {
        this.apiService = apiService;
        this.resourceProvider = resourceProvider;
        this.dispatcher = dispatcher;
        this.handleApiError = handleApiError;
    }
}
