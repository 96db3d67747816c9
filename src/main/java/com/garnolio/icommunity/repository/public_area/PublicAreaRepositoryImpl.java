package com.garnolio.icommunity.repository.public_area;

import bc.b_2;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;

import en.j_2;

import publicareadomain.PublicAreaRepository;

import publicareadata.PublicAreaDataSource;

/**
 * Each call returns a flow that runs the matching request block when it is collected.
 */
public final class PublicAreaRepositoryImpl implements PublicAreaRepository {

    public final PublicAreaDataSource dataSource;
    public final ApiService apiService;
    public final ResourceProvider resourceProvider;
    public final HandleApiError handleApiError;
    public final b_2 dispatcher;

    /**
     * Arguments passed by position follow this parameter order: apiService, dataSource,
     * resourceProvider, dispatcher, handleApiError, preferenceHelper.
     */
    public PublicAreaRepositoryImpl(
            ApiService apiService,
            PublicAreaDataSource dataSource,
            ResourceProvider resourceProvider,
            b_2 dispatcher,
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
    public final j_2 getPublicArea() {
        // Each call returns a fresh flow, and every collection runs the request again.
        return new j_2<>(new PublicAreaRepositoryImpl$getPublicArea$2(this, null));
    }

    @Override
    public final j_2 getPartnerHomePublicArea() {
        // The block behind this method has a different name, so trace the request through that
        // class.
        return new j_2<>(new PublicAreaRepositoryImpl$getEmaarHomePublicArea$2(this, null));
    }
}
