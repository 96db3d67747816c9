/*
 * Exposes the management operations of UserRepository (communities, units, tenants, household
 * members, invites, passes, QR codes, badges and server time) by wrapping each in a
 * SuspendBlockFlow. Every method builds a new block object that receives this repository plus the
 * method's arguments, so the block can reach the five collaborators held in the public fields. No
 * method calls those collaborators itself, and a fresh flow and block are made on every call.
 */
package com.garnolio.icommunity.repository.management;

import dispatch.DispatcherProvider;

import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;
import com.garnolio.icommunity.network.request.authentication.SignUpRequestModel;
import com.garnolio.icommunity.network.request.management.DelegateRequestModel;
import com.garnolio.icommunity.network.request.management.InviteRequestModel;

import user.UserRepository;

import flows.SuspendBlockFlow;

import managementdata.ManagementDataSource;

/**
 * Each call returns a flow that runs the matching request block when it is collected.
 */
public final class ManagementRepositoryImpl implements UserRepository {

    /**
     * None of these five fields is read by the methods below; being public and final, they are set
     * once in the constructor and can be read, but not reassigned, by anything holding this
     * instance, such as the blocks each method builds.
     */
    public final ManagementDataSource dataSource;
    public final ApiService apiService;
    public final ResourceProvider resourceProvider;
    public final HandleApiError handleApiError;
    public final DispatcherProvider dispatcher;

    /**
     * Parameters come in a different order from the field declarations (API service, data source,
     * resource provider, dispatcher, error handler), and callers must pass them in this order.
     */
    public ManagementRepositoryImpl(
            ApiService apiService,
            ManagementDataSource dataSource,
            ResourceProvider resourceProvider,
            DispatcherProvider dispatcher,
            HandleApiError handleApiError
    ) {
        this.apiService = apiService;
        this.dataSource = dataSource;
        this.resourceProvider = resourceProvider;
        this.dispatcher = dispatcher;
        this.handleApiError = handleApiError;
    }

    @Override
    public final SuspendBlockFlow addCommunity(SignUpRequestModel requestModel) {
        // Nothing runs here: the block is built with this repository, the request model and a
        // trailing null, then wrapped in a new flow, so a caller that never collects the flow
        // never runs the block.
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$addCommunity$2(this, requestModel, null));
    }

    @Override
    public final SuspendBlockFlow addUnit(SignUpRequestModel requestModel) {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$addUnit$2(this, requestModel, null));
    }

    @Override
    public final SuspendBlockFlow inviteHouseHoldMember(InviteRequestModel requestModel) {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$inviteHouseHoldMember$2(this, requestModel, null));
    }

    @Override
    public final SuspendBlockFlow extendTenant(InviteRequestModel requestModel) {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$extendTenant$2(this, requestModel, null));
    }

    /**
     * The invite and tenant methods take an InviteRequestModel, while addCommunity, addUnit,
     * addPartnerCommunity and deleteInvitedUser take a SignUpRequestModel, so the parameter type,
     * not the method name, decides which model a caller must build.
     */
    @Override
    public final SuspendBlockFlow addTenant(InviteRequestModel requestModel) {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$addTenant$2(this, requestModel, null));
    }

    @Override
    public final SuspendBlockFlow addPartnerCommunity(SignUpRequestModel requestModel) {
        // The block class built here is named after a different method than addPartnerCommunity,
        // so search for that block's name rather than this method's when tracing what the request
        // does.
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$addCommunityEmaar$2(this, requestModel, null));
    }

    @Override
    public final SuspendBlockFlow deleteInvitedUser(SignUpRequestModel requestModel) {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$deleteInvitedUser$2(this, requestModel, null));
    }

    @Override
    public final SuspendBlockFlow getUnitUsers(String unitId) {
        // The unit id is not checked here, so any value, including null or blank, reaches the
        // block unchanged.
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$getUnitUsers$2(this, unitId, null));
    }

    @Override
    public final SuspendBlockFlow generateQR(InviteRequestModel requestModel) {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$generateQR$2(this, requestModel, null));
    }

    @Override
    public final SuspendBlockFlow getServerTime() {
        // Each call builds a new block and flow, so two calls to getServerTime yield two separate
        // flows and nothing is cached between them.
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$getServerTime$2(this, null));
    }

    @Override
    public final SuspendBlockFlow getGatePassesInvites() {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$getGatePassesInvites$2(this, null));
    }

    @Override
    public final SuspendBlockFlow getBeachPassesInvites() {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$getBeachPassesInvites$2(this, null));
    }

    @Override
    public final SuspendBlockFlow getGateNotificationsInvites() {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$getGateNotificationsInvites$2(this, null));
    }

    @Override
    public final SuspendBlockFlow generateGateNotification(InviteRequestModel requestModel) {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$generateGateNotification$2(this, requestModel, null));
    }

    @Override
    public final SuspendBlockFlow removePendingTenantUser(InviteRequestModel requestModel) {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$removePendingTenantUser$2(this, requestModel, null));
    }

    @Override
    public final SuspendBlockFlow removeGatePassInvite(String propertySubscriptionUserId) {
        // Unlike the other remove methods, this one takes a bare propertySubscriptionUserId string
        // instead of an InviteRequestModel.
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$removeGatePassInvite$2(this, propertySubscriptionUserId, null));
    }

    @Override
    public final SuspendBlockFlow removeValtaToInvite(InviteRequestModel requestModel) {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$removeValtaToInvite$2(this, requestModel, null));
    }

    @Override
    public final SuspendBlockFlow getUnits(String propertyId) {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$getUnits$2(this, propertyId, null));
    }

    @Override
    public final SuspendBlockFlow getPassTypes() {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$getPassTypes$2(this, null));
    }

    @Override
    public final SuspendBlockFlow getProfileImage(String userId, String imageName) {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$getProfileImage$2(this, userId, imageName, null));
    }

    @Override
    public final SuspendBlockFlow refreshBadge(String userId) {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$refreshBadge$2(this, userId, null));
    }

    @Override
    public final SuspendBlockFlow refreshPartnerBadge(String userId) {
        // As with addPartnerCommunity, the block here is named differently from its method, and it
        // is a separate class from the one refreshBadge uses even though both take only a user id.
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$refreshEmaarBadge$2(this, userId, null));
    }

    @Override
    public final SuspendBlockFlow addRegisteredHouseholdMember(InviteRequestModel requestModel) {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$addRegisteredHouseholdMember$2(this, requestModel, null));
    }

    @Override
    public final SuspendBlockFlow generateBeachQR(InviteRequestModel requestModel) {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$generateBeachQR$2(this, requestModel, null));
    }

    @Override
    public final SuspendBlockFlow delegateUserStatus(DelegateRequestModel requestModel) {
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$delegateUserStatus$2(this, requestModel, null));
    }

    @Override
    public final SuspendBlockFlow getIdentityBadges() {
        // The return type is raw, so the element type the diamond infers for each flow is not
        // visible to callers of any method here.
        return new SuspendBlockFlow<>(new ManagementRepositoryImpl$getIdentityBadges$2(this, null));
    }


}
