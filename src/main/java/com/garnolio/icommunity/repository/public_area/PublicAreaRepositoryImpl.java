/*
 * Exposes two argument-free public area requests as SuspendBlockFlow instances. Each call builds a
 * new block from only this repository and a trailing null, then returns it wrapped without running
 * it. Unlike PaymentPlanRepositoryImpl, the constructor has no @Inject, so whatever creates this
 * repository must invoke the constructor itself rather than rely on constructor injection.
 */
package com.garnolio.icommunity.repository.public_area;

import dispatch.DispatcherProvider;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;

import flows.SuspendBlockFlow;

import publicarea.PublicAreaRepository;

import publicareadata.PublicAreaDataSource;

/**
 * Each call returns a flow that runs the matching request block when it is collected.
 */
public final class PublicAreaRepositoryImpl implements PublicAreaRepository {

    public final PublicAreaDataSource dataSource;
    public final ApiService apiService;
    public final ResourceProvider resourceProvider;
    public final HandleApiError handleApiError;
    public final DispatcherProvider dispatcher;

    public PublicAreaRepositoryImpl(
            ApiService apiService,
            PublicAreaDataSource dataSource,
            ResourceProvider resourceProvider,
            DispatcherProvider dispatcher,
            HandleApiError handleApiError,
            PreferenceHelper preferenceHelper
    ) {
        this.apiService = apiService;
        this.dataSource = dataSource;
        this.resourceProvider = resourceProvider;
        this.dispatcher = dispatcher;
        this.handleApiError = handleApiError;
    }

    @Override
    public final SuspendBlockFlow getPublicArea() {
        return new SuspendBlockFlow<>(new PublicAreaRepositoryImpl$getPublicArea$2(this, null));
    }

    @Override
    public final SuspendBlockFlow getPartnerHomePublicArea() {
        // The block built here is named differently from getPartnerHomePublicArea and is a
        // distinct class from the one getPublicArea uses.
        return new SuspendBlockFlow<>(new PublicAreaRepositoryImpl$getEmaarHomePublicArea$2(this, null));
    }
}
