/*
 * Provides community information as flows: beach conditions, and information for a community
 * narrowed by a tag. Each method builds a block that carries this repository and the call's
 * arguments, then returns it wrapped in a SuspendBlockFlow. The dependencies are kept in public
 * final fields so a block can use them through that repository reference.
 */
package com.garnolio.icommunity.repository.community_info;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;

import communityinfo.CommunityInfoRepository;

import communityinfosource.CommunityInfoDataSource;

import dispatch.DispatcherProvider;

import flows.SuspendBlockFlow;

public final class CommunityInfoRepositoryImpl implements CommunityInfoRepository {

    /**
     * Fixed at construction; each block created by this instance shares these same service
     * objects.
     */
    public final ApiService apiService;
    public final CommunityInfoDataSource dataSource;
    public final ResourceProvider resourceProvider;
    public final DispatcherProvider dispatcher;
    public final HandleApiError apiErrorHandler;

    public CommunityInfoRepositoryImpl(
            ApiService apiService,
            CommunityInfoDataSource dataSource,
            ResourceProvider resourceProvider,
            DispatcherProvider dispatcher,
            HandleApiError apiErrorHandler,
            PreferenceHelper prefHelper) {
        this.apiService = apiService;
        this.dataSource = dataSource;
        this.resourceProvider = resourceProvider;

        this.dispatcher = dispatcher;
        this.apiErrorHandler = apiErrorHandler;

    }


    /**
     * No arguments, so the block gets only the repository itself.
     */
    @Override
    public SuspendBlockFlow getBeachConditions() {
        return new SuspendBlockFlow<>(new CommunityInfoRepositoryImpl$getBeachConditions$2(this, null));
    }

    /**
     * The community ID and tag are both Strings and go to the block in this order, so the order
     * must match the block's constructor.
     */
    @Override
    public SuspendBlockFlow getCommunityInfo(String communityID, String tag) {
        return new SuspendBlockFlow<>(new CommunityInfoRepositoryImpl$getCommunityInfo$2(this, communityID, tag, null));
    }

}
