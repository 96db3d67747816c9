package com.garnolio.icommunity.repository.management;

import bc.b_2;

import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;
import com.garnolio.icommunity.network.request.authentication.SignUpRequestModel;
import com.garnolio.icommunity.network.request.management.DelegateRequestModel;
import com.garnolio.icommunity.network.request.management.InviteRequestModel;

import managementdomain.ManagementRepository;

import en.j_2;

import managementdata.ManagementDataSource;

/**
 * Each call returns a flow that runs the matching request block when it is collected.
 */
public final class ManagementRepositoryImpl implements ManagementRepository {

    /**
     * These fields are assigned once, in the constructor. Each request block gets this instance
     * and reads them when the flow runs, so they are the only state that calls share.
     */
    public final ManagementDataSource dataSource;
    public final ApiService apiService;
    public final ResourceProvider resourceProvider;
    public final HandleApiError handleApiError;
    public final b_2 dispatcher;

    /**
     * The argument order differs from the field order: apiService, dataSource, resourceProvider,
     * dispatcher, handleApiError. Callers passing arguments by position must follow this list.
     */
    public ManagementRepositoryImpl(
            ApiService apiService,
            ManagementDataSource dataSource,
            ResourceProvider resourceProvider,
            b_2 dispatcher,
            HandleApiError handleApiError
    ) {
        this.apiService = apiService;
        this.dataSource = dataSource;
        this.resourceProvider = resourceProvider;
        this.dispatcher = dispatcher;
        this.handleApiError = handleApiError;
    }

    @Override
    public final j_2 addCommunity(SignUpRequestModel requestModel) {
        // Each call builds a new flow and sends nothing yet. Every collection runs the block again
        // with the same requestModel, so collecting twice repeats the request.
        return new j_2<>(new ManagementRepositoryImpl$addCommunity$2(this, requestModel, null));
    }

    @Override
    public final j_2 addUnit(SignUpRequestModel requestModel) {
        return new j_2<>(new ManagementRepositoryImpl$addUnit$2(this, requestModel, null));
    }

    @Override
    public final j_2 inviteHouseHoldMember(InviteRequestModel requestModel) {
        return new j_2<>(new ManagementRepositoryImpl$inviteHouseHoldMember$2(this, requestModel, null));
    }

    @Override
    public final j_2 extendTenant(InviteRequestModel requestModel) {
        return new j_2<>(new ManagementRepositoryImpl$extendTenant$2(this, requestModel, null));
    }

    @Override
    public final j_2 addTenant(InviteRequestModel requestModel) {
        return new j_2<>(new ManagementRepositoryImpl$addTenant$2(this, requestModel, null));
    }

    @Override
    public final j_2 addPartnerCommunity(SignUpRequestModel requestModel) {
        // The block behind this method has a different name from the method. Trace the request
        // through that class, because renaming the method leaves the class unchanged.
        return new j_2<>(new ManagementRepositoryImpl$addCommunityEmaar$2(this, requestModel, null));
    }

    @Override
    public final j_2 deleteInvitedUser(SignUpRequestModel requestModel) {
        return new j_2<>(new ManagementRepositoryImpl$deleteInvitedUser$2(this, requestModel, null));
    }

    @Override
    public final j_2 getUnitUsers(String unitId) {
        return new j_2<>(new ManagementRepositoryImpl$getUnitUsers$2(this, unitId, null));
    }

    @Override
    public final j_2 generateQR(InviteRequestModel requestModel) {
        return new j_2<>(new ManagementRepositoryImpl$generateQR$2(this, requestModel, null));
    }

    @Override
    public final j_2 getServerTime() {
        return new j_2<>(new ManagementRepositoryImpl$getServerTime$2(this, null));
    }

    @Override
    public final j_2 getGatePassesInvites() {
        return new j_2<>(new ManagementRepositoryImpl$getGatePassesInvites$2(this, null));
    }

    @Override
    public final j_2 getBeachPassesInvites() {
        return new j_2<>(new ManagementRepositoryImpl$getBeachPassesInvites$2(this, null));
    }

    @Override
    public final j_2 getGateNotificationsInvites() {
        return new j_2<>(new ManagementRepositoryImpl$getGateNotificationsInvites$2(this, null));
    }

    @Override
    public final j_2 generateGateNotification(InviteRequestModel requestModel) {
        return new j_2<>(new ManagementRepositoryImpl$generateGateNotification$2(this, requestModel, null));
    }

    @Override
    public final j_2 removePendingTenantUser(InviteRequestModel requestModel) {
        return new j_2<>(new ManagementRepositoryImpl$removePendingTenantUser$2(this, requestModel, null));
    }

    @Override
    public final j_2 removeGatePassInvite(String propertySubscriptionUserId) {
        // This takes a bare id string, while the other remove methods take an InviteRequestModel.
        return new j_2<>(new ManagementRepositoryImpl$removeGatePassInvite$2(this, propertySubscriptionUserId, null));
    }

    @Override
    public final j_2 removeValtaToInvite(InviteRequestModel requestModel) {
        return new j_2<>(new ManagementRepositoryImpl$removeValtaToInvite$2(this, requestModel, null));
    }

    @Override
    public final j_2 getUnits(String propertyId) {
        return new j_2<>(new ManagementRepositoryImpl$getUnits$2(this, propertyId, null));
    }

    @Override
    public final j_2 getPassTypes() {
        return new j_2<>(new ManagementRepositoryImpl$getPassTypes$2(this, null));
    }

    @Override
    public final j_2 getProfileImage(String userId, String imageName) {
        // The block constructor also takes userId before imageName. Both are Strings, so swapping
        // them still compiles and requests the wrong image.
        return new j_2<>(new ManagementRepositoryImpl$getProfileImage$2(this, userId, imageName, null));
    }

    @Override
    public final j_2 refreshBadge(String userId) {
        return new j_2<>(new ManagementRepositoryImpl$refreshBadge$2(this, userId, null));
    }

    @Override
    public final j_2 refreshPartnerBadge(String userId) {
        // Like addPartnerCommunity, this method is backed by a block with a different name, so
        // follow that class when tracing.
        return new j_2<>(new ManagementRepositoryImpl$refreshEmaarBadge$2(this, userId, null));
    }

    @Override
    public final j_2 addRegisteredHouseholdMember(InviteRequestModel requestModel) {
        return new j_2<>(new ManagementRepositoryImpl$addRegisteredHouseholdMember$2(this, requestModel, null));
    }

    @Override
    public final j_2 generateBeachQR(InviteRequestModel requestModel) {
        return new j_2<>(new ManagementRepositoryImpl$generateBeachQR$2(this, requestModel, null));
    }

    @Override
    public final j_2 delegateUserStatus(DelegateRequestModel requestModel) {
        return new j_2<>(new ManagementRepositoryImpl$delegateUserStatus$2(this, requestModel, null));
    }

    @Override
    public final j_2 getIdentityBadges() {
        return new j_2<>(new ManagementRepositoryImpl$getIdentityBadges$2(this, null));
    }


}
