/*
 * Declares the user's unit management calls. Each answers with a Flow of Resource: most writes
 * yield only a common Status, and reads return typed models or raw JsonObject lists.
 */
package user;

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

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import resource.Resource;

/**
 * The user's management of their units: the communities and units they hold, the people invited
 * to them (household members, tenants), gate notifications, gate and beach passes, and identity
 * badges.
 */
public interface UserRepository {

    /**
     * Communities, units and partner communities are all added through the same sign-up request
     * model.
     */
    Flow<Resource<Status>> addCommunity(SignUpRequestModel requestModel);

    Flow<Resource<Status>> addUnit(SignUpRequestModel requestModel);

    /**
     * Invites, tenancy changes, QR generation and several removals share InviteRequestModel, so
     * one model serves many calls.
     */
    Flow<Resource<Status>> inviteHouseHoldMember(InviteRequestModel requestModel);

    Flow<Resource<Status>> extendTenant(InviteRequestModel requestModel);

    Flow<Resource<Status>> addTenant(InviteRequestModel requestModel);

    Flow<Resource<Status>> addPartnerCommunity(SignUpRequestModel requestModel);

    /**
     * Deleting an invited user takes the sign-up model, not the invite model.
     */
    Flow<Resource<Status>> deleteInvitedUser(SignUpRequestModel requestModel);

    Flow<Resource<List<UnitUser>>> getUnitUsers(String unitId);

    Flow<Resource<GatePass>> generateQR(InviteRequestModel requestModel);

    /**
     * The server time comes back wrapped in a common Status, not a date type.
     */
    Flow<Resource<Status>> getServerTime();

    /**
     * The three invite lists share InvitesResponse, typed by GatePass, ValtaToInvites or
     * GateNotification.
     */
    Flow<Resource<InvitesResponse<GatePass>>> getGatePassesInvites();

    Flow<Resource<InvitesResponse<ValtaToInvites>>> getBeachPassesInvites();

    Flow<Resource<InvitesResponse<GateNotification>>> getGateNotificationsInvites();

    Flow<Resource<Status>> generateGateNotification(InviteRequestModel requestModel);

    Flow<Resource<Status>> removePendingTenantUser(InviteRequestModel requestModel);

    /**
     * Only this removal is keyed by an id string; the other removals take a request model.
     */
    Flow<Resource<Status>> removeGatePassInvite(String propertySubscriptionUserId);

    Flow<Resource<Status>> removeValtaToInvite(InviteRequestModel requestModel);

    /**
     * Same signature as PaymentPlanRepository.getUnits: a property id in, UnitDetails out.
     */
    Flow<Resource<UnitDetails>> getUnits(String propertyId);

    Flow<Resource<List<JsonObject>>> getPassTypes();

    /**
     * The second key is an image name; PostsRepository's getProfileImage takes a community id
     * instead.
     */
    Flow<Resource<ProfileImage>> getProfileImage(String userId, String imageName);

    Flow<Resource<Status>> refreshBadge(String userId);

    Flow<Resource<Status>> refreshPartnerBadge(String userId);

    Flow<Resource<Status>> addRegisteredHouseholdMember(InviteRequestModel requestModel);

    Flow<Resource<GenerateBeachQr>> generateBeachQR(InviteRequestModel requestModel);

    Flow<Resource<Status>> delegateUserStatus(DelegateRequestModel requestModel);

    Flow<Resource<List<JsonObject>>> getIdentityBadges();
}
