package com.garnolio.icommunity.network;

import com.garnolio.icommunity.domain.authentication.CommunityDetails;
import com.garnolio.icommunity.domain.authentication.Districts;
import com.garnolio.icommunity.domain.authentication.DorraCheckIdInformation;
import com.garnolio.icommunity.domain.authentication.SignedInUser;
import com.garnolio.icommunity.domain.common.Beach;
import com.garnolio.icommunity.domain.common.ProfileImage;
import com.garnolio.icommunity.domain.common.Status;
import com.garnolio.icommunity.domain.discover.BusinessListingData;
import com.garnolio.icommunity.domain.discover.BusinessListingResponse;
import com.garnolio.icommunity.domain.discover.Categories;
import com.garnolio.icommunity.domain.discover.Deals;
import com.garnolio.icommunity.domain.discover.Zones;
import com.garnolio.icommunity.domain.notifications.NotificationsResponse;
import com.garnolio.icommunity.domain.social.Posts;
import com.garnolio.icommunity.network.request.ProfileRequest;
import com.garnolio.icommunity.network.request.authentication.RefreshTokenRequestModel;
import com.garnolio.icommunity.network.request.authentication.SignUpRequestModel;
import com.garnolio.icommunity.network.request.contact_us.ContactUsRequestModel;
import com.garnolio.icommunity.network.request.discover.BusinessListingFavoriteRequestModel;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's backend, as Retrofit calls it. Every call answers the JSON of its result type; a
 * failed call answers {"message": ...}.
 */
public interface ApiService {

    // ---- community info ----

    @GET("community-info/beaches")
    Call<List<Beach>> getBeachConditions();

    @GET("community-info/{communityId}")
    Call<CommunityDetails> getCommunityInfo(@Path("communityId") String communityID, @Query("tag") String tag);

    // ---- end of community info ----

    // ---- A: bills, maintenance, payment plan, utilities, installments, violations ----

    // ---- end of A ----

    // ---- B: management, brokerage, complaints, notifications, public area ----

    // ---- end of B ----

    // ---- C: auth, profile, settings, posts, discover ----

    @GET("auth/districts")
    Call<Districts> getDistricts();

    @POST("auth/authentication-code")
    Call<SignedInUser> validateAuthenticationCode(@Query("authenticationCode") String code);

    @GET("auth/communities/{communityId}/details")
    Call<CommunityDetails> getCommunityDetails(@Path("communityId") String communityId, @Query("tag") String type);

    @POST("auth/sign-up")
    Call<SignedInUser> signUp(@Body SignUpRequestModel request);

    @GET("auth/notifications")
    Call<NotificationsResponse> getNotifications();

    @GET("auth/version")
    Call<JsonObject> getVersion(@Query("appId") String appId);

    @POST("auth/communities/{communityId}/switch")
    Call<SignedInUser> switchCommunity(@Path("communityId") String communityId);

    @POST("auth/verify-code")
    Call<Status> validateVerifyCode(@Query("verifyCode") String verifyCode);

    @POST("auth/owners/check")
    Call<DorraCheckIdInformation> registerOwner(@Query("firstName") String firstName, @Query("lastName") String lastName,
            @Query("communityId") String communityId);

    @GET("auth/apps/{appId}")
    Call<JsonObject> checkStatus(@Path("appId") String appId);

    @POST("auth/token/revoke")
    Call<Status> refreshToken(@Body RefreshTokenRequestModel request);

    @POST("auth/contact-us")
    Call<Status> submitContactUs(@Body ContactUsRequestModel request);

    @POST("profile/{id}/password")
    Call<Status> changePassword(@Path("id") String id, @Body ProfileRequest profileRequest);

    @PUT("profile")
    Call<Status> updateProfile(@Body ProfileRequest profileRequest);

    @GET("profile")
    Call<JsonObject> getProfile();

    @PUT("profile/personal-info")
    Call<Status> updatePersonalInfo(@Body ProfileRequest profileRequest);

    @PUT("profile/{id}/about")
    Call<Status> editAbout(@Path("id") String profileId, @Body ProfileRequest profileRequest);

    @PUT("profile/{id}/contacts")
    Call<Status> editContacts(@Path("id") String profileId, @Body ProfileRequest profileRequest);

    @Multipart
    @POST("profile/{id}/image")
    Call<ProfileImage> uploadProfileImage(@Path("id") String id, @Part MultipartBody.Part part);

    @GET("posts/details")
    Call<Posts> getPostDetails(@Query("id") String id);

    @GET("posts/profile-image")
    Call<ProfileImage> getProfileImage(@Query("userId") String userId, @Query("communityId") String communityId);

    @GET("discover/business-listings/details")
    Call<BusinessListingData> getBusinessListingInside(@Query("id") String businessID);

    @GET("discover/favorites")
    Call<BusinessListingResponse> getBusinessListingFavorites();

    @POST("discover/favorites")
    Call<Status> addBusinessListingFavorite(@Body BusinessListingFavoriteRequestModel businessListingFavoriteRequestModel);

    @GET("discover/business-listings")
    Call<BusinessListingResponse> getBusinessListing(@Query("businessListingCategoryID") String businessListingCategoryID,
            @Query("sort") String sort, @Query("search") String search, @Query("page") String page);

    @POST("discover/business-listings/search")
    Call<BusinessListingResponse> getBusinessListingPost(@Query("businessListingCategoryID") String businessListingCategoryID,
            @Query("search") String search, @Query("page") String page);

    @GET("discover/categories")
    Call<List<Categories>> getBusinessListingCategories();

    @GET("discover/categories")
    Call<List<Categories>> getBusinessListingCategoriesInside(@Query("inside") boolean inside);

    @GET("discover/emaar/categories")
    Call<List<Categories>> getEmaarBusinessListingCategories(@Query("zoneType") String zoneType);

    @GET("discover/emaar/business-listings")
    Call<BusinessListingResponse> getEmaarBusinessListing(@Query("zoneType") String zoneType);

    @GET("discover/emaar/business-listings")
    Call<BusinessListingResponse> getEmaarBusinessListingByCategory(
            @Query("businessListingCategoryID") String businessListingCategoryID);

    @GET("discover/emaar/business-listings")
    Call<BusinessListingResponse> getEmaarBusinessListingByZone(@Query("zoneId") String zoneId);

    @GET("discover/emaar/deals")
    Call<List<Deals>> getEmaarDiscoverDeals(@Query("dealsType") String dealsType);

    @GET("discover/emaar/zones")
    Call<List<Zones>> getEmaarBusinessListingZones(@Query("zoneType") String zoneType);

    // ---- end of C ----

    // ---- D: requests, services, reservations, tap2meet, truck permits ----

    // ---- end of D ----
}
