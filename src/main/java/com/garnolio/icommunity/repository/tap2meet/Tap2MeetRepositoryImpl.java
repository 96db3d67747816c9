/*
 * Keeps the four collaborators passed to its constructor in final public fields, so they stay
 * fixed for the life of the instance.
 */
package com.garnolio.icommunity.repository.tap2meet;

import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;

import dispatch.DispatcherProvider;

import tap2meet.Tap2MeetRepository;

/**
 * Tap2Meet repository; it has no calls yet.
 */
public final class Tap2MeetRepositoryImpl implements Tap2MeetRepository {

    public final ApiService apiService;
    public final ResourceProvider resourceProvider;
    public final DispatcherProvider dispatcher;
    public final HandleApiError handleApiError;

    /**
     * Nothing is checked or copied; each field simply holds the reference the caller passed,
     * including null.
     */
    public Tap2MeetRepositoryImpl(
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
