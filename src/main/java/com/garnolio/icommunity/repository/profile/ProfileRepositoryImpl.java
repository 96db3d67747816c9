/*
 * Implements ProfileRepository by turning each profile operation into a flow of one ApiService
 * call. Every method builds the call as a lambda and passes it, with the shared dispatcher and
 * handleApiError, to a new ApiCallBlock that the returned flow wraps. The fields are set once in
 * the constructor and shared by every flow the instance creates, and each call builds a new flow
 * rather than reusing one.
 */
package com.garnolio.icommunity.repository.profile;

import com.garnolio.icommunity.domain.common.ProfileImage;
import com.garnolio.icommunity.domain.common.Status;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;
import com.garnolio.icommunity.network.request.ProfileRequest;
import com.google.gson.JsonObject;

import dispatch.DispatcherProvider;

import flows.ApiCallBlock;
import flows.SuspendBlockFlow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import okhttp3.MultipartBody;

import resource.Resource;

/**
 * Profile repository. Each method wraps its request in a SuspendBlockFlow and returns it; the
 * suspend ones return it at once, without suspending.
 */
public final class ProfileRepositoryImpl implements ProfileRepository {

    public final ApiService apiService;
    public final ResourceProvider resourceProvider;
    public final DispatcherProvider dispatcher;
    public final HandleApiError handleApiError;

    public ProfileRepositoryImpl(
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
    public Object changePassword(String id, ProfileRequest profileRequest,
            Continuation<? super Flow<Resource<Status>>> completion) {
        // Returning the flow itself, rather than the coroutine suspension marker, completes the
        // suspend call, so the Kotlin caller gets the flow as the value of changePassword.
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError,
                () -> apiService.changePassword(id, profileRequest)));
    }

    @Override
    public SuspendBlockFlow updateProfile(ProfileRequest requestModel) {
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError,
                () -> apiService.updateProfile(requestModel)));
    }

    @Override
    public SuspendBlockFlow getProfile() {
        // getProfile takes no arguments, so every flow it returns asks for the same data, yet a
        // new flow is built on each call.
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError, () -> apiService.getProfile()));
    }

    @Override
    public SuspendBlockFlow updatePersonalInfo(ProfileRequest requestModel) {
        // Takes the same ProfileRequest type as updateProfile but is routed to updatePersonalInfo.
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError,
                () -> apiService.updatePersonalInfo(requestModel)));
    }

    @Override
    public Object editAbout(String profileId, ProfileRequest profileRequest,
            Continuation<? super Flow<Resource<Status>>> completion) {
        // profileId and profileRequest pass through in order; the request object is captured by
        // reference, so edits made before the lambda runs are what apiService receives.
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError,
                () -> apiService.editAbout(profileId, profileRequest)));
    }

    @Override
    public Object editContacts(String profileId, ProfileRequest profileRequest,
            Continuation<? super Flow<Resource<Status>>> completion) {
        // Same shape as editAbout, routed to editContacts; a swapped profileId still compiles
        // since it is a plain String.
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError,
                () -> apiService.editContacts(profileId, profileRequest)));
    }

    @Override
    public SuspendBlockFlow uploadProfileImage(String id, MultipartBody.Part part) {
        // The part is captured as is; if ApiCallBlock invokes the lambda more than once, the same
        // MultipartBody.Part instance is passed each time.
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError,
                () -> apiService.uploadProfileImage(id, part)));
    }
}
