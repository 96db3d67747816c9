/*
 * Turns the two ValU installment requests, authentication-code validation and checkForBnPl, into
 * flows without sending them here. Each method puts the matching ApiService call in a lambda and
 * passes it, with the shared dispatcher and handleApiError, to a new ApiCallBlock that the
 * returned flow wraps. The four fields are set once by the constructor and shared by every flow
 * this instance builds.
 */
package com.garnolio.icommunity.repository.installments;

import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;
import com.garnolio.icommunity.network.request.valu_installments.AuthenticationRequestBody;
import com.garnolio.icommunity.network.request.valu_installments.CheckForBnPlRequestBody;

import dispatch.DispatcherProvider;

import flows.ApiCallBlock;
import flows.SuspendBlockFlow;

import installments.InstallmentsRepository;

/**
 * ValU installments repository: each method wraps its request in a SuspendBlockFlow.
 */
public final class InstallmentsRepositoryImpl implements InstallmentsRepository {

    public final ApiService apiService;
    public final ResourceProvider resourceProvider;
    public final DispatcherProvider dispatcher;
    public final HandleApiError handleApiError;

    public InstallmentsRepositoryImpl(ApiService apiService, ResourceProvider resourceProvider, DispatcherProvider dispatcher,
            HandleApiError handleApiError) {
        this.apiService = apiService;
        this.resourceProvider = resourceProvider;
        this.dispatcher = dispatcher;
        this.handleApiError = handleApiError;
    }

    @Override
    public SuspendBlockFlow validateAuthenticationCode(AuthenticationRequestBody body) {
        // The lambda captures the body reference, not a copy, so any change made to that object
        // before ApiCallBlock invokes the lambda is what apiService receives.
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError, () -> apiService.validateAuthenticationCode(body)));
    }

    @Override
    public SuspendBlockFlow checkForBnPl(CheckForBnPlRequestBody body) {
        // Each call builds a new flow and block and caches nothing, so calling checkForBnPl twice
        // yields two independent flows.
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError, () -> apiService.checkForBnPl(body)));
    }
}
