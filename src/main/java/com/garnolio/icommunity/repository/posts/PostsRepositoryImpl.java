/*
 * Builds the post-detail and profile-image requests as flows. Each method places one ApiService
 * call in a lambda and passes it, with the shared dispatcher and handleApiError, to a new
 * ApiCallBlock, so the request is made whenever that block invokes the lambda, not by the method's
 * own code.
 */
package com.garnolio.icommunity.repository.posts;

import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;

import dispatch.DispatcherProvider;

import flows.ApiCallBlock;
import flows.SuspendBlockFlow;

import posts.PostsRepository;

/**
 * Posts repository. Each method wraps its request in a SuspendBlockFlow and returns it.
 */
public final class PostsRepositoryImpl implements PostsRepository {

    public final ApiService apiService;
    public final ResourceProvider resourceProvider;
    public final DispatcherProvider dispatcher;
    public final HandleApiError handleApiError;

    public PostsRepositoryImpl(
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
    public SuspendBlockFlow getPostDetails(String id) {
        // id is captured as given; a null or empty id is not checked here and reaches
        // getPostDetails when the lambda runs.
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError, () -> apiService.getPostDetails(id)));
    }

    @Override
    public SuspendBlockFlow getProfileImage(String userId, String communityId) {
        // userId and communityId keep their order into getProfileImage; both are Strings, so a
        // swap at the call site still compiles.
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError,
                () -> apiService.getProfileImage(userId, communityId)));
    }
}
