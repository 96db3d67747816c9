/*
 * Declares the server calls of the sign-up, sign-in and session flows without implementing them.
 * Every call but checkStatus returns a Flow of Resource, so the caller gets its answer by
 * collecting the flow. checkStatus instead answers through the callback it is given.
 */
package auth;

import com.garnolio.icommunity.domain.authentication.CommunityDetails;
import com.garnolio.icommunity.domain.authentication.Districts;
import com.garnolio.icommunity.domain.authentication.DorraCheckIdInformation;
import com.garnolio.icommunity.domain.authentication.SignedInUser;
import com.garnolio.icommunity.domain.common.Status;
import com.garnolio.icommunity.domain.notifications.NotificationsResponse;
import com.garnolio.icommunity.network.request.authentication.RefreshTokenRequestModel;
import com.garnolio.icommunity.network.request.authentication.SignUpRequestModel;
import com.garnolio.icommunity.network.request.contact_us.ContactUsRequestModel;
import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import resource.Resource;

/**
 * Signing up and in, the user's communities and sessions, and what the app asks the server about
 * itself: its status, its latest version, the user's notifications.
 */
public interface AuthRepository {

    Flow<Resource<Districts>> getDistricts();

    /**
     * A valid code yields a SignedInUser, the same answer type as signUp and switchCommunity, so
     * all three hand the caller a user with its tokens.
     */
    Flow<Resource<SignedInUser>> validateAuthenticationCode(String code);

    Flow<Resource<CommunityDetails>> getCommunityDetails(String communityId, String type);

    Flow<Resource<SignedInUser>> signUp(SignUpRequestModel request);

    Flow<Resource<NotificationsResponse>> getNotifications();

    Flow<Resource<JsonObject>> getVersion();

    Flow<Resource<SignedInUser>> switchCommunity(String communityId);

    /**
     * Unlike validateAuthenticationCode, this answers only with a Status and no SignedInUser.
     */
    Flow<Resource<Status>> validateVerifyCode(String verifyCode);

    /**
     * The owner's names in the order the caller passes them: the last name first.
     */
    Flow<Resource<DorraCheckIdInformation>> registerOwner(String lastName, String firstName, String communityId);

    /**
     * Asks the server whether it sends this app push notifications, and answers true or false
     * (false when the server cannot be reached) on the main thread.
     */
    void checkStatus(Function1<? super Boolean, Unit> callback);

    /**
     * Refreshing answers with a Status, not a SignedInUser, so the caller gets no token object
     * back from it.
     */
    Flow<Resource<Status>> refreshToken(RefreshTokenRequestModel request);

    Flow<Resource<Status>> submitContactUs(ContactUsRequestModel request);
}
