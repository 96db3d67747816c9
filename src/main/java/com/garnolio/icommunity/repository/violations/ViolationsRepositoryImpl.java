/*
 * Holds four collaborators, each set once by the constructor and exposed as a public final field.
 */
package com.garnolio.icommunity.repository.violations;

import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;

import dispatch.DispatcherProvider;

import violations.ViolationsRepository;

/**
 * Violations repository. It has no requests yet; paying a violation goes through the maintenance
 * repository.
 */
public final class ViolationsRepositoryImpl implements ViolationsRepository {

    public final ApiService apiService;
    public final ResourceProvider resourceProvider;
    public final DispatcherProvider dispatcher;
    public final HandleApiError handleApiError;

    /**
     * Takes the same four parameters, in the same order, as UtilitiesRepositoryImpl. No argument
     * is checked for null, so each value is stored exactly as given.
     */
    public ViolationsRepositoryImpl(ApiService apiService, ResourceProvider resourceProvider, DispatcherProvider dispatcher,
            HandleApiError handleApiError) {
        this.apiService = apiService;
        this.resourceProvider = resourceProvider;
        this.dispatcher = dispatcher;
        this.handleApiError = handleApiError;
    }
}
