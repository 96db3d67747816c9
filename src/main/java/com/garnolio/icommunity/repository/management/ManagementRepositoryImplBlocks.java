/*
 * Each class here is an ApiCallBlock for one management request: community and unit sign-up,
 * household and tenant invites, gate, beach and notification passes, badges, profile images and
 * server time. Its constructor receives the owning ManagementRepositoryImpl and the request
 * arguments, passes the repository's dispatcher and handleApiError to the superclass, and gives it
 * a lambda that forwards the arguments to one ApiService method. The generic type of each class is
 * the result type that block carries. The classes read dispatcher, handleApiError and apiService
 * straight from the repository, so those fields must stay reachable from this package.
 */
package com.garnolio.icommunity.repository.management;

import com.garnolio.icommunity.domain.beach_pass.GenerateBeachQr;
import com.garnolio.icommunity.domain.beach_pass.ValtaToInvites;
import com.garnolio.icommunity.domain.common.ProfileImage;
import com.garnolio.icommunity.domain.common.Status;
import com.garnolio.icommunity.domain.gate_notifications.GateNotification;
import com.garnolio.icommunity.domain.gate_pass.GatePass;
import com.garnolio.icommunity.domain.management.InvitesResponse;
import com.garnolio.icommunity.domain.management.UnitUser;
import com.garnolio.icommunity.domain.service.UnitDetails;
import com.garnolio.icommunity.network.request.authentication.SignUpRequestModel;
import com.garnolio.icommunity.network.request.management.DelegateRequestModel;
import com.garnolio.icommunity.network.request.management.InviteRequestModel;
import com.google.gson.JsonObject;

import flows.ApiCallBlock;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The request blocks of ManagementRepositoryImpl, one per method.
 */
final class ManagementRepositoryImpl$addCommunity$2 extends ApiCallBlock<Status> {
    /**
     * The SignUpRequestModel reference is captured, not copied, so edits to it before the lambda
     * runs reach the request.
     */
    ManagementRepositoryImpl$addCommunity$2(ManagementRepositoryImpl repository, SignUpRequestModel requestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.addManagementCommunity(
                requestModel));
    }
}

final class ManagementRepositoryImpl$addUnit$2 extends ApiCallBlock<Status> {
    /**
     * Takes the same SignUpRequestModel type as addCommunity but is routed to addManagementUnit;
     * both carry a Status result.
     */
    ManagementRepositoryImpl$addUnit$2(ManagementRepositoryImpl repository, SignUpRequestModel requestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.addManagementUnit(
                requestModel));
    }
}

final class ManagementRepositoryImpl$inviteHouseHoldMember$2 extends ApiCallBlock<Status> {
    /**
     * Forwards the model to inviteHouseHoldMember; the same InviteRequestModel type also feeds the
     * tenant, pass, notification and removal blocks below.
     */
    ManagementRepositoryImpl$inviteHouseHoldMember$2(ManagementRepositoryImpl repository, InviteRequestModel requestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.inviteHouseHoldMember(
                requestModel));
    }
}

final class ManagementRepositoryImpl$extendTenant$2 extends ApiCallBlock<Status> {
    /**
     * extendTenant and addTenant take the same InviteRequestModel and carry Status, differing only
     * in the ApiService method, so picking the wrong one still compiles.
     */
    ManagementRepositoryImpl$extendTenant$2(ManagementRepositoryImpl repository, InviteRequestModel requestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.extendTenant(requestModel));
    }
}

final class ManagementRepositoryImpl$addTenant$2 extends ApiCallBlock<Status> {
    /**
     * Forwards the model unchanged to addTenant; any check on its contents happens outside this
     * block.
     */
    ManagementRepositoryImpl$addTenant$2(ManagementRepositoryImpl repository, InviteRequestModel requestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.addTenant(requestModel));
    }
}

final class ManagementRepositoryImpl$addCommunityEmaar$2 extends ApiCallBlock<Status> {
    /**
     * Maps to addManagementPartnerCommunity, so this class name and the ApiService method name
     * differ when tracing the request.
     */
    ManagementRepositoryImpl$addCommunityEmaar$2(ManagementRepositoryImpl repository, SignUpRequestModel requestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.addManagementPartnerCommunity(
                requestModel));
    }
}

final class ManagementRepositoryImpl$deleteInvitedUser$2 extends ApiCallBlock<Status> {
    /**
     * Takes a SignUpRequestModel rather than the InviteRequestModel used by the invite blocks, so
     * callers build the sign-up model to call deleteInvitedUser.
     */
    ManagementRepositoryImpl$deleteInvitedUser$2(ManagementRepositoryImpl repository, SignUpRequestModel requestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.deleteInvitedUser(
                requestModel));
    }
}

final class ManagementRepositoryImpl$getUnitUsers$2 extends ApiCallBlock<List<UnitUser>> {
    /**
     * unitId is passed through unchanged; a null or empty id reaches getUnitUsers as is, since
     * nothing checks it here.
     */
    ManagementRepositoryImpl$getUnitUsers$2(ManagementRepositoryImpl repository, String unitId,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.getUnitUsers(unitId));
    }
}

final class ManagementRepositoryImpl$generateQR$2 extends ApiCallBlock<GatePass> {
    /**
     * generateQR carries a GatePass, unlike most blocks here, which carry Status.
     */
    ManagementRepositoryImpl$generateQR$2(ManagementRepositoryImpl repository, InviteRequestModel requestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.generateQR(requestModel));
    }
}

final class ManagementRepositoryImpl$getServerTime$2 extends ApiCallBlock<Status> {
    /**
     * Needs no request arguments beyond the repository; it maps to getManagementServerTime and its
     * block type is Status.
     */
    ManagementRepositoryImpl$getServerTime$2(ManagementRepositoryImpl repository, Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.getManagementServerTime());
    }
}

final class ManagementRepositoryImpl$getGatePassesInvites$2 extends ApiCallBlock<InvitesResponse<GatePass>> {
    /**
     * The three invite lists each come as an InvitesResponse with a different item type: GatePass
     * here, then ValtaToInvites and GateNotification.
     */
    ManagementRepositoryImpl$getGatePassesInvites$2(ManagementRepositoryImpl repository, Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.getGatePassesInvites());
    }
}

final class ManagementRepositoryImpl$getBeachPassesInvites$2 extends ApiCallBlock<InvitesResponse<ValtaToInvites>> {
    /**
     * Maps to getBeachPassesInvites; its items arrive as ValtaToInvites inside the
     * InvitesResponse.
     */
    ManagementRepositoryImpl$getBeachPassesInvites$2(ManagementRepositoryImpl repository, Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.getBeachPassesInvites());
    }
}

final class ManagementRepositoryImpl$getGateNotificationsInvites$2 extends ApiCallBlock<InvitesResponse<GateNotification>> {
    ManagementRepositoryImpl$getGateNotificationsInvites$2(ManagementRepositoryImpl repository,
            Continuation<?> completion) {
        // The call takes no arguments; its empty parentheses are split over two lines.
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.getGateNotificationsInvites(
                ));
    }
}

final class ManagementRepositoryImpl$generateGateNotification$2 extends ApiCallBlock<Status> {
    /**
     * Carries Status only, whereas generateQR and generateBeachQR carry GatePass and
     * GenerateBeachQr.
     */
    ManagementRepositoryImpl$generateGateNotification$2(ManagementRepositoryImpl repository, InviteRequestModel requestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.generateGateNotification(
                requestModel));
    }
}

final class ManagementRepositoryImpl$removePendingTenantUser$2 extends ApiCallBlock<Status> {
    /**
     * The whole InviteRequestModel goes to removePendingTenantUser, so which user is removed
     * depends on that model's contents.
     */
    ManagementRepositoryImpl$removePendingTenantUser$2(ManagementRepositoryImpl repository, InviteRequestModel requestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.removePendingTenantUser(
                requestModel));
    }
}

final class ManagementRepositoryImpl$removeGatePassInvite$2 extends ApiCallBlock<Status> {
    /**
     * Unlike the other removal blocks, this one takes a bare propertySubscriptionUserId string
     * instead of an InviteRequestModel.
     */
    ManagementRepositoryImpl$removeGatePassInvite$2(ManagementRepositoryImpl repository, String propertySubscriptionUserId,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.removeGatePassInvite(
                propertySubscriptionUserId));
    }
}

final class ManagementRepositoryImpl$removeValtaToInvite$2 extends ApiCallBlock<Status> {
    /**
     * Takes an InviteRequestModel, whereas removeGatePassInvite takes only an id string.
     */
    ManagementRepositoryImpl$removeValtaToInvite$2(ManagementRepositoryImpl repository, InviteRequestModel requestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.removeValtaToInvite(
                requestModel));
    }
}

final class ManagementRepositoryImpl$getUnits$2 extends ApiCallBlock<UnitDetails> {
    /**
     * Though named getUnits, it calls getManagementUnit and carries a single UnitDetails rather
     * than a list; propertyId passes through unchanged.
     */
    ManagementRepositoryImpl$getUnits$2(ManagementRepositoryImpl repository, String propertyId,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.getManagementUnit(
                propertyId));
    }
}

final class ManagementRepositoryImpl$getPassTypes$2 extends ApiCallBlock<List<JsonObject>> {
    /**
     * Pass types arrive as raw JsonObject items; no typed model is applied in this block.
     */
    ManagementRepositoryImpl$getPassTypes$2(ManagementRepositoryImpl repository, Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.getPassTypes());
    }
}

final class ManagementRepositoryImpl$getProfileImage$2 extends ApiCallBlock<ProfileImage> {
    /**
     * userId and imageName go to getManagementProfileImage in that order; both are Strings, so a
     * swapped call site still compiles.
     */
    ManagementRepositoryImpl$getProfileImage$2(ManagementRepositoryImpl repository, String userId, String imageName,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.getManagementProfileImage(
                userId, imageName));
    }
}

final class ManagementRepositoryImpl$refreshBadge$2 extends ApiCallBlock<Status> {
    /**
     * This block and the next both take a userId and carry Status; they differ only in the
     * ApiService method called.
     */
    ManagementRepositoryImpl$refreshBadge$2(ManagementRepositoryImpl repository, String userId,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.refreshBadge(userId));
    }
}

final class ManagementRepositoryImpl$refreshEmaarBadge$2 extends ApiCallBlock<Status> {
    /**
     * Maps to refreshPartnerBadge, so this class name and the ApiService method name differ.
     */
    ManagementRepositoryImpl$refreshEmaarBadge$2(ManagementRepositoryImpl repository, String userId,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.refreshPartnerBadge(
                userId));
    }
}

final class ManagementRepositoryImpl$addRegisteredHouseholdMember$2 extends ApiCallBlock<Status> {
    /**
     * Forwards the model to addRegisteredHouseholdMember, a request separate from
     * inviteHouseHoldMember despite the shared model type.
     */
    ManagementRepositoryImpl$addRegisteredHouseholdMember$2(ManagementRepositoryImpl repository, InviteRequestModel requestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.addRegisteredHouseholdMember(
                requestModel));
    }
}

final class ManagementRepositoryImpl$generateBeachQR$2 extends ApiCallBlock<GenerateBeachQr> {
    /**
     * Carries a GenerateBeachQr, while generateQR carries a GatePass; both take an
     * InviteRequestModel.
     */
    ManagementRepositoryImpl$generateBeachQR$2(ManagementRepositoryImpl repository, InviteRequestModel requestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.generateBeachQR(
                requestModel));
    }
}

final class ManagementRepositoryImpl$delegateUserStatus$2 extends ApiCallBlock<Status> {
    /**
     * The only block here that takes a DelegateRequestModel.
     */
    ManagementRepositoryImpl$delegateUserStatus$2(ManagementRepositoryImpl repository, DelegateRequestModel requestModel,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.delegateUserStatus(
                requestModel));
    }
}

final class ManagementRepositoryImpl$getIdentityBadges$2 extends ApiCallBlock<List<JsonObject>> {
    /**
     * Like getPassTypes, it takes no arguments and carries raw JsonObject items.
     */
    ManagementRepositoryImpl$getIdentityBadges$2(ManagementRepositoryImpl repository, Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.getIdentityBadges());
    }
}
