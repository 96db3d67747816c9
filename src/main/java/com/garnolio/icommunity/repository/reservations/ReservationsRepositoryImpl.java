/*
 * Holds the four collaborators of a repository, each assigned once by the constructor and fixed
 * afterwards, since the fields are final.
 */
package com.garnolio.icommunity.repository.reservations;

import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;

import dispatch.DispatcherProvider;

import reservations.ReservationsRepository;

/**
 * Reservations repository; it has no calls yet.
 */
public final class ReservationsRepositoryImpl implements ReservationsRepository {

    public final ApiService apiService;
    public final ResourceProvider resourceProvider;
    public final DispatcherProvider dispatcher;
    public final HandleApiError handleApiError;

    /**
     * The arguments are stored as given, without null checks, so a null collaborator shows up only
     * when something uses it.
     */
    public ReservationsRepositoryImpl(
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
