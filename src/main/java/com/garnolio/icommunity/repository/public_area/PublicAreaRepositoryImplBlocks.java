/*
 * Each class here is an ApiCallBlock for PublicAreaRepositoryImpl that fetches public area data as
 * a JsonObject, one through getPublicArea and one through getPartnerHomePublicArea. Each passes
 * the repository's dispatcher and handleApiError to the superclass with a lambda that reads
 * apiService through the repository when it runs.
 */
package com.garnolio.icommunity.repository.public_area;

import com.google.gson.JsonObject;

import flows.ApiCallBlock;

import kotlin.coroutines.Continuation;

/**
 * The request blocks of PublicAreaRepositoryImpl, one per method.
 */
final class PublicAreaRepositoryImpl$getPublicArea$2 extends ApiCallBlock<JsonObject> {
    PublicAreaRepositoryImpl$getPublicArea$2(PublicAreaRepositoryImpl repository, Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.getPublicArea());
    }
}

final class PublicAreaRepositoryImpl$getEmaarHomePublicArea$2 extends ApiCallBlock<JsonObject> {
    /**
     * The class name and the ApiService method name differ here.
     */
    PublicAreaRepositoryImpl$getEmaarHomePublicArea$2(PublicAreaRepositoryImpl repository, Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.getPartnerHomePublicArea());
    }
}
