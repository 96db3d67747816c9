/*
 * Request blocks for the community info repository. Each is an ApiCallBlock built from a
 * CommunityInfoRepositoryImpl's dispatcher, apiErrorHandler and apiService, and it calls the API
 * only when the lambda runs.
 */
package com.garnolio.icommunity.repository.community_info;

import com.garnolio.icommunity.domain.authentication.CommunityDetails;
import com.garnolio.icommunity.domain.common.Beach;

import flows.ApiCallBlock;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The request blocks of CommunityInfoRepositoryImpl, one per method.
 */
final class CommunityInfoRepositoryImpl$getBeachConditions$2 extends ApiCallBlock<List<Beach>> {
    /**
     * Takes no arguments and yields the Beach list unchanged by this block.
     */
    CommunityInfoRepositoryImpl$getBeachConditions$2(CommunityInfoRepositoryImpl repository, Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.getBeachConditions());
    }
}

final class CommunityInfoRepositoryImpl$getCommunityInfo$2 extends ApiCallBlock<CommunityDetails> {
    /**
     * communityID and tag go to ApiService.getCommunityInfo unchanged and in this order; the
     * result is a single CommunityDetails.
     */
    CommunityInfoRepositoryImpl$getCommunityInfo$2(CommunityInfoRepositoryImpl repository, String communityID, String tag,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler, () -> repository.apiService.getCommunityInfo(communityID, tag));
    }
}
