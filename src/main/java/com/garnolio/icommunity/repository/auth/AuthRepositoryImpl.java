/*
 * Repository for the authentication-side API calls. Each Flow-returning method builds a new
 * ApiCallBlock from the shared dispatcher, the shared error handler and a lambda that calls
 * ApiService, then wraps it in a new SuspendBlockFlow, so every call yields a fresh, independent
 * flow. The lambdas capture the method arguments. ApiService is not called by these methods
 * themselves but when ApiCallBlock runs the lambda. checkStatus instead enqueues a Retrofit call
 * at once and reports a single Boolean through a callback.
 */
package com.garnolio.icommunity.repository.auth;

import auth.AuthRepository;

import com.garnolio.icommunity.manager.local.FlavorParams;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;
import com.garnolio.icommunity.network.request.authentication.RefreshTokenRequestModel;
import com.garnolio.icommunity.network.request.authentication.SignUpRequestModel;
import com.garnolio.icommunity.network.request.contact_us.ContactUsRequestModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dispatch.DispatcherProvider;

import flows.ApiCallBlock;
import flows.SuspendBlockFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Authentication repository. Each method but checkStatus wraps its request in a SuspendBlockFlow
 * and returns it.
 */
public final class AuthRepositoryImpl implements AuthRepository {

    /**
     * These four are set once in the constructor and shared by every request this repository
     * builds.
     */
    public final ApiService apiService;
    public final ResourceProvider resourceProvider;
    public final DispatcherProvider dispatcher;
    public final HandleApiError handleApiError;

    public AuthRepositoryImpl(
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
    public SuspendBlockFlow getDistricts() {
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError, () -> apiService.getDistricts()));
    }

    @Override
    public SuspendBlockFlow validateAuthenticationCode(String code) {
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError,
                () -> apiService.validateAuthenticationCode(code)));
    }

    @Override
    public SuspendBlockFlow getCommunityDetails(String communityId, String type) {
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError,
                () -> apiService.getCommunityDetails(communityId, type)));
    }

    @Override
    public SuspendBlockFlow signUp(SignUpRequestModel request) {
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError, () -> apiService.signUp(request)));
    }

    @Override
    public SuspendBlockFlow getNotifications() {
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError, () -> apiService.getNotifications()));
    }

    /**
     * The app id is read from FlavorParams when the lambda runs, not when the repository is
     * constructed.
     */
    @Override
    public SuspendBlockFlow getVersion() {
        // The latest version of this app.
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError,
                () -> apiService.getVersion(FlavorParams.Companion.getAPP_ID())));
    }

    @Override
    public SuspendBlockFlow switchCommunity(String communityId) {
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError,
                () -> apiService.switchCommunity(communityId)));
    }

    @Override
    public SuspendBlockFlow validateVerifyCode(String verifyCode) {
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError,
                () -> apiService.validateVerifyCode(verifyCode)));
    }

    /**
     * This signature takes lastName before firstName, but firstName goes first to
     * ApiService.registerOwner. Callers must follow this signature's order: registerOwner(last,
     * first, id) sends first, then last.
     */
    @Override
    public SuspendBlockFlow registerOwner(String lastName, String firstName, String communityId) {
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError,
                () -> apiService.registerOwner(firstName, lastName, communityId)));
    }

    /**
     * Unlike the other methods, this one starts the request immediately. enqueue sends it
     * asynchronously, and the callback receives one Boolean, from either onResponse or onFailure.
     */
    @Override
    public void checkStatus(Function1<? super Boolean, Unit> callback) {
        apiService.checkStatus(FlavorParams.Companion.getAPP_ID()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit gives a null body for unsuccessful responses, hence the null check
                // before reading the field.
                JsonObject app = response.body();
                JsonElement enabled = app == null ? null : app.get("pushNotifications");
                // The result is true only if the call succeeded and pushNotifications is a JSON
                // primitive that Gson reads as true. A boolean true or the string "true" gives
                // true. A JSON null (not a primitive), a missing field, or 1 (read as the string
                // "1") gives false.
                callback.invoke(response.isSuccessful() && enabled != null && enabled.isJsonPrimitive()
                        && enabled.getAsBoolean());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or conversion failures report false, the same as a disabled flag, so the
                // caller cannot tell the two apart.
                callback.invoke(false);
            }
        });
    }

    @Override
    public SuspendBlockFlow refreshToken(RefreshTokenRequestModel request) {
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError, () -> apiService.refreshToken(request)));
    }

    @Override
    public SuspendBlockFlow submitContactUs(ContactUsRequestModel request) {
        return new SuspendBlockFlow<>(new ApiCallBlock<>(dispatcher, handleApiError,
                () -> apiService.submitContactUs(request)));
    }
}
