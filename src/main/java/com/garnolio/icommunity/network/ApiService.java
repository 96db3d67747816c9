/*
 * Declares the app's REST endpoints as a Retrofit interface, so each method only describes a
 * request: its HTTP verb, a path relative to the base URL, and which arguments become path
 * segments, query parameters, a JSON body or multipart parts. Calling a method sends nothing; it
 * returns a Call that can run only once, either through execute() on the calling thread (as
 * HandleApiError does) or through enqueue(). Results typed as JsonObject or List<JsonObject>
 * arrive as raw JSON trees that callers read field by field. Request bodies come from the models
 * under network.request, whose fields are nullable and start as null.
 */
package com.garnolio.icommunity.network;

import com.garnolio.icommunity.domain.authentication.CommunityDetails;
import com.garnolio.icommunity.domain.authentication.Districts;
import com.garnolio.icommunity.domain.authentication.DorraCheckIdInformation;
import com.garnolio.icommunity.domain.authentication.SignedInUser;
import com.garnolio.icommunity.domain.beach_pass.GenerateBeachQr;
import com.garnolio.icommunity.domain.beach_pass.ValtaToInvites;
import com.garnolio.icommunity.domain.bills.Invoice;
import com.garnolio.icommunity.domain.brokerage.RentOpenRequestItem;
import com.garnolio.icommunity.domain.common.Beach;
import com.garnolio.icommunity.domain.common.ProfileImage;
import com.garnolio.icommunity.domain.common.Status;
import com.garnolio.icommunity.domain.discover.BusinessListingData;
import com.garnolio.icommunity.domain.discover.BusinessListingResponse;
import com.garnolio.icommunity.domain.discover.Categories;
import com.garnolio.icommunity.domain.discover.Deals;
import com.garnolio.icommunity.domain.discover.Zones;
import com.garnolio.icommunity.domain.gate_notifications.GateNotification;
import com.garnolio.icommunity.domain.gate_pass.GatePass;
import com.garnolio.icommunity.domain.maintenance.PayMaintenanceBillsResponse;
import com.garnolio.icommunity.domain.management.InvitesResponse;
import com.garnolio.icommunity.domain.management.UnitUser;
import com.garnolio.icommunity.domain.notifications.NotificationsResponse;
import com.garnolio.icommunity.domain.payment_plan.marakez.Installment;
import com.garnolio.icommunity.domain.payment_plan.payment_plan_summary.PaymentPlanSummary;
import com.garnolio.icommunity.domain.requests.DuplicateRequestResponse;
import com.garnolio.icommunity.domain.requests.PermissionsResponse;
import com.garnolio.icommunity.domain.service.Unit;
import com.garnolio.icommunity.domain.service.UnitDetails;
import com.garnolio.icommunity.domain.social.Posts;
import com.garnolio.icommunity.domain.truck_permit.PermitDetailsResponse;
import com.garnolio.icommunity.domain.utilities.payment_status.Payment;
import com.garnolio.icommunity.domain.valu_installments.authentication_receipt.ValuAuthReceiptModel;
import com.garnolio.icommunity.domain.valu_installments.check_bnpl.ValuInstallmentModel;
import com.garnolio.icommunity.network.request.ProfileRequest;
import com.garnolio.icommunity.network.request.authentication.RefreshTokenRequestModel;
import com.garnolio.icommunity.network.request.authentication.SignUpRequestModel;
import com.garnolio.icommunity.network.request.bills.OnlinePaymentRequestModel;
import com.garnolio.icommunity.network.request.contact_us.ContactUsRequestModel;
import com.garnolio.icommunity.network.request.discover.BusinessListingFavoriteRequestModel;
import com.garnolio.icommunity.network.request.maintenance.PayMaintenanceBillsRequestModel;
import com.garnolio.icommunity.network.request.management.DelegateRequestModel;
import com.garnolio.icommunity.network.request.management.InviteRequestModel;
import com.garnolio.icommunity.network.request.social.PostActionRequestModel;
import com.garnolio.icommunity.network.request.valu_installments.AuthenticationRequestBody;
import com.garnolio.icommunity.network.request.valu_installments.CheckForBnPlRequestBody;
import com.garnolio.icommunity.utils.InvoiceType;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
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

    // Community info

    @GET("community-info/beaches")
    Call<List<Beach>> getBeachConditions();

    /**
     * The id fills the {communityId} segment, URL-encoded by Retrofit, and tag is appended as
     * ?tag=; a null tag is left out of the URL rather than sent as the text null.
     */
    @GET("community-info/{communityId}")
    Call<CommunityDetails> getCommunityInfo(@Path("communityId") String communityID, @Query("tag") String tag);

    // Bills, maintenance, payment plan, utilities, installments, violations

    @GET("bills/paid-invoices")
    Call<List<Invoice>> getPaidInvoices(@Query("fetchType") String fetchType, @Query("communityId") String communityID);

    /**
     * Takes the same query pair as the paid-invoice call but on another path; fetchType "x" with
     * community "7" requests bills/due-invoices?fetchType=x&communityId=7, with the parameters in
     * declaration order.
     */
    @GET("bills/due-invoices")
    Call<List<Invoice>> getDueInvoices(@Query("fetchType") String fetchType, @Query("communityId") String communityID);

    /**
     * The key comes back as a raw JsonObject, so the caller reads its field by name.
     */
    @POST("bills/payment-key")
    Call<JsonObject> getPaymentKey(@Body OnlinePaymentRequestModel onlinePaymentRequestModel);

    /**
     * InvoiceType is not a String, so Retrofit turns it into query text through a converter's
     * string conversion, or through toString() when no converter offers one.
     */
    @GET("bills/invoices/{id}")
    Call<Invoice> getInvoiceDetails(@Path("id") String invoiceID, @Query("status") InvoiceType invoiceType);

    @GET("maintenance/units")
    Call<List<Unit>> getMaintenanceUnits(@Query("communityId") String communityID);

    @POST("maintenance/payments")
    Call<PayMaintenanceBillsResponse> payMaintenanceBill(@Body PayMaintenanceBillsRequestModel payMaintenanceBillsRequestModel);

    /**
     * Each bill is a raw JSON object; if either argument is null, that parameter is simply left
     * out of the query.
     */
    @GET("maintenance/bills")
    Call<List<JsonObject>> getMaintenanceBills(@Query("maintenanceType") String maintenanceType, @Query("unitId") String unitID);

    @GET("payment-plan/units/{id}")
    Call<UnitDetails> getPaymentPlanUnit(@Path("id") String propertyId);

    @GET("payment-plan/summary")
    Call<PaymentPlanSummary> getPropertyPlanSummary(@Query("unitId") String unitId, @Query("propertyId") String propertyId);

    @GET("payment-plan/property")
    Call<List<JsonObject>> getPropertyPaymentPlan(@Query("unitId") String unitId, @Query("propertyId") String propertyId);

    /**
     * Takes propertyId first and unitId second, the reverse of the two calls above; both are
     * Strings, so swapped arguments still compile and send each id under the other's name.
     */
    @GET("payment-plan/maintenance")
    Call<List<JsonObject>> getPropertyMaintenancePaymentPlan(@Query("propertyId") String propertyId, @Query("unitId") String unitId);

    /**
     * Only this plan is typed, as Installment; the affiliate, property and maintenance plans
     * arrive as raw JSON.
     */
    @GET("payment-plan/associate")
    Call<List<Installment>> getAssociatePaymentPlan(@Query("propertyId") String propertyId);

    @GET("payment-plan/affiliate")
    Call<List<JsonObject>> getAffiliatePaymentPlan(@Query("propertyId") String propertyId);

    @GET("utilities/payments/{id}")
    Call<Payment> getUtilityPayment(@Path("id") String id);

    @POST("installments/check-bnpl")
    Call<ValuInstallmentModel> checkForBnPl(@Body CheckForBnPlRequestBody body);

    /**
     * Overloads the auth-code method further down by parameter type: an AuthenticationRequestBody
     * argument calls installments/authentication-code with a JSON body, while a String argument
     * calls auth/authentication-code with the code in the query.
     */
    @POST("installments/authentication-code")
    Call<ValuAuthReceiptModel> validateAuthenticationCode(@Body AuthenticationRequestBody body);

    // Management, brokerage, complaints, notifications, public area

    // management: the user's communities and units

    @POST("management/properties")
    Call<Status> addManagementCommunity(
            @Body SignUpRequestModel requestModel);

    @POST("management/properties/unit")
    Call<Status> addManagementUnit(
            @Body SignUpRequestModel requestModel);

    /**
     * The three property calls share SignUpRequestModel and differ only in path.
     */
    @POST("management/properties/partner")
    Call<Status> addManagementPartnerCommunity(
            @Body SignUpRequestModel requestModel);

    @GET("management/units/{id}")
    Call<UnitDetails> getManagementUnit(@Path("id") String propertyId);

    @GET("management/server-time")
    Call<Status> getManagementServerTime();

    // management: the people of a unit (household members and tenants)

    @GET("management/unit-users")
    Call<List<UnitUser>> getUnitUsers(@Query("unit_id") String unitId);

    @POST("management/unit-users/household-member")
    Call<Status> inviteHouseHoldMember(
            @Body InviteRequestModel requestModel);

    @POST("management/unit-users/registered-household-member")
    Call<Status> addRegisteredHouseholdMember(
            @Body InviteRequestModel requestModel);

    @POST("management/unit-users/tenant")
    Call<Status> addTenant(
            @Body InviteRequestModel requestModel);

    /**
     * Same path as addTenant but PUT, so only the verb separates extending a tenant from adding
     * one.
     */
    @PUT("management/unit-users/tenant")
    Call<Status> extendTenant(
            @Body InviteRequestModel requestModel);

    @HTTP(method = "DELETE", path = "management/unit-users/tenant", hasBody = true)
    Call<Status> removePendingTenantUser(
            @Body InviteRequestModel requestModel);

    /**
     * The body here is a SignUpRequestModel, not the InviteRequestModel that the tenant removal
     * above sends.
     */
    @HTTP(method = "DELETE", path = "management/unit-users", hasBody = true)
    Call<Status> deleteInvitedUser(
            @Body SignUpRequestModel requestModel);

    @POST("management/unit-users/delegate")
    Call<Status> delegateUserStatus(
            @Body DelegateRequestModel requestModel);

    // management: gate notifications, gate passes and beach passes

    @POST("management/gate-notifications")
    Call<Status> generateGateNotification(
            @Body InviteRequestModel requestModel);

    @GET("management/gate-notifications")
    Call<InvitesResponse<GateNotification>> getGateNotificationsInvites();

    /**
     * The id travels in the path and is URL-encoded, so an id that contains / becomes %2F rather
     * than an extra segment.
     */
    @DELETE("management/invites/{id}")
    Call<Status> removeGatePassInvite(@Path("id") String propertySubscriptionUserId);

    /**
     * Answers the created GatePass rather than a Status, in the same way that generateBeachQR
     * answers a GenerateBeachQr.
     */
    @POST("management/gate-passes")
    Call<GatePass> generateQR(
            @Body InviteRequestModel requestModel);

    @GET("management/gate-passes")
    Call<InvitesResponse<GatePass>> getGatePassesInvites();

    @GET("management/gate-passes/types")
    Call<List<JsonObject>> getPassTypes();

    @POST("management/beach-passes")
    Call<GenerateBeachQr> generateBeachQR(
            @Body InviteRequestModel requestModel);

    /**
     * InvitesResponse is generic, holding GateNotification, GatePass or ValtaToInvites items
     * depending on the call; Retrofit passes the full parameterised return type to the converter,
     * so the item type is taken from this declaration.
     */
    @GET("management/beach-passes")
    Call<InvitesResponse<ValtaToInvites>> getBeachPassesInvites();

    @HTTP(method = "DELETE", path = "management/beach-passes", hasBody = true)
    Call<Status> removeValtaToInvite(
            @Body InviteRequestModel requestModel);

    // management: profile images and identity badges

    @GET("management/profile-images/{userId}")
    Call<ProfileImage> getManagementProfileImage(@Path("userId") String userId,
            @Query("imageName") String imageName);

    @GET("management/badges")
    Call<List<JsonObject>> getIdentityBadges();

    /**
     * No body is declared for this POST, nor for the partner refresh below; Retrofit then sends an
     * empty body, because the method requires one.
     */
    @POST("management/badges/{userId}/refresh")
    Call<Status> refreshBadge(@Path("userId") String userId);

    @POST("management/badges/{userId}/partner-refresh")
    Call<Status> refreshPartnerBadge(@Path("userId") String userId);

    // brokerage

    @GET("brokerage/onboarding")
    Call<JsonObject> brokerageOnboarding();

    @GET("brokerage/open-requests")
    Call<List<RentOpenRequestItem>> getOpenRequests();

    /**
     * Each named RequestBody becomes its own form-data part under the quoted name, carrying that
     * body's media type, and a null argument is skipped rather than sent empty. The unnamed image
     * list is added element by element, exactly as built, so each element must already carry its
     * own Content-Disposition, as MultipartBody.Part.createFormData gives it. features[] sends one
     * part per list element, all of them under the same name.
     */
    @Multipart
    @POST("brokerage/rents")
    Call<Status> addNewRent(
            @Part List<MultipartBody.Part> image,
            @Part("unitId") RequestBody unitId,
            @Part("unitName") RequestBody unitName,
            @Part("town") RequestBody town,
            @Part("district") RequestBody district,
            @Part("bedrooms") RequestBody bedrooms,
            @Part("bathroom") RequestBody bathroom,
            @Part("bathrooms") RequestBody bathrooms,
            @Part("bathroomss") RequestBody bathroomss,
            @Part("price") RequestBody price,
            @Part("rentTerm") RequestBody rentTerm,
            @Part("description") RequestBody description,
            @Part("features[]") List<RequestBody> features,
            @Part("inspectionDates") RequestBody inspectionDates,
            @Part("userName") RequestBody userName,
            @Part("userEmail") RequestBody userEmail,
            @Part("userPhone") RequestBody userPhone,
            @Part("userType") RequestBody userType);

    // complaints

    @GET("complaints/units")
    Call<List<Unit>> getComplaintsUnits(@Query("communityId") String communityID);

    @GET("complaints/categories")
    Call<List<JsonObject>> getComplaintsCategories();

    @GET("complaints")
    Call<List<JsonObject>> getAllComplaints(@Query("communityId") String communityID,
            @Query("unitId") String unitID, @Query("type") String type);

    /**
     * The caller assembles every part, as OrderDetailsRequestModel.parts() does. An empty list
     * makes OkHttp refuse to build the body, since a multipart body needs at least one part, and
     * that failure is thrown as an IllegalStateException, not an IOException.
     */
    @Multipart
    @POST("complaints")
    Call<Status> addNewComplaint(@Part List<MultipartBody.Part> parts);

    /**
     * This is a POST because the id travels in a JSON body; the delete and rate calls below send
     * the same PostActionRequestModel type.
     */
    @POST("complaints/details")
    Call<JsonObject> getDetailsComplaints(
            @Body PostActionRequestModel postActionRequestModel);

    @HTTP(method = "DELETE", path = "complaints", hasBody = true)
    Call<Status> deleteComplaint(
            @Body PostActionRequestModel postActionRequestModel);

    @POST("complaints/rate")
    Call<Status> rateService(
            @Body PostActionRequestModel postActionRequestModel);

    @GET("complaints/duplicate")
    Call<JsonObject> checkDuplicateIssue(@Query("issueId") String issueID);

    // notifications

    @GET("notifications")
    Call<NotificationsResponse> getAllNotifications(
            @Query("communityId") String communityId);

    /**
     * page is a String query value, so the caller formats the number itself: "2" sends page=2.
     */
    @GET("notifications/announcements")
    Call<List<JsonObject>> getAllAnnouncements(@Query("communityId") String communityId,
            @Query("userId") String userId, @Query("page") String pageNo);

    /**
     * userNames is a single query value, so the caller joins several names into one string; no
     * separator is fixed here.
     */
    @GET("notifications/announcements/{announcementId}/user-images")
    Call<List<ProfileImage>> getAnnouncementsUserImages(
            @Path("announcementId") String announcementId, @Query("userNames") String userNames);

    // public area

    @GET("public-area")
    Call<JsonObject> getPublicArea();

    @GET("public-area/partner-home")
    Call<JsonObject> getPartnerHomePublicArea();

    // Auth, profile, settings, posts, discover

    @GET("auth/districts")
    Call<Districts> getDistricts();

    /**
     * The code travels in the URL query, not in a body, and Retrofit sends an empty POST body.
     */
    @POST("auth/authentication-code")
    Call<SignedInUser> validateAuthenticationCode(@Query("authenticationCode") String code);

    /**
     * Answers the same CommunityDetails type as getCommunityInfo, but from the auth path; the
     * argument named type is sent as tag.
     */
    @GET("auth/communities/{communityId}/details")
    Call<CommunityDetails> getCommunityDetails(@Path("communityId") String communityId, @Query("tag") String type);

    @POST("auth/sign-up")
    Call<SignedInUser> signUp(@Body SignUpRequestModel request);

    @GET("auth/notifications")
    Call<NotificationsResponse> getNotifications();

    @GET("auth/version")
    Call<JsonObject> getVersion(@Query("appId") String appId);

    /**
     * Answers a SignedInUser, the same type that sign-up and the auth-code check return.
     */
    @POST("auth/communities/{communityId}/switch")
    Call<SignedInUser> switchCommunity(@Path("communityId") String communityId);

    @POST("auth/verify-code")
    Call<Status> validateVerifyCode(@Query("verifyCode") String verifyCode);

    /**
     * Although this is a POST, all three values go in the query string and no body is declared.
     */
    @POST("auth/owners/check")
    Call<DorraCheckIdInformation> registerOwner(@Query("firstName") String firstName, @Query("lastName") String lastName,
            @Query("communityId") String communityId);

    @GET("auth/apps/{appId}")
    Call<JsonObject> checkStatus(@Path("appId") String appId);

    @POST("auth/token/revoke")
    Call<Status> refreshToken(@Body RefreshTokenRequestModel request);

    @POST("auth/contact-us")
    Call<Status> submitContactUs(@Body ContactUsRequestModel request);

    /**
     * The id goes in the path here and also for the about and contacts edits, while updateProfile
     * and updatePersonalInfo send only the ProfileRequest body.
     */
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

    /**
     * The part has no name in the annotation, so it must be a MultipartBody.Part that names
     * itself, for example one made by createFormData.
     */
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

    /**
     * A POST that still puts every value in the query and declares no body; unlike the GET above,
     * it sends no sort.
     */
    @POST("discover/business-listings/search")
    Call<BusinessListingResponse> getBusinessListingPost(@Query("businessListingCategoryID") String businessListingCategoryID,
            @Query("search") String search, @Query("page") String page);

    @GET("discover/categories")
    Call<List<Categories>> getBusinessListingCategories();

    /**
     * Same path as the call above, but this one always adds ?inside=true or ?inside=false, because
     * a primitive boolean can't be null and so is never left out.
     */
    @GET("discover/categories")
    Call<List<Categories>> getBusinessListingCategoriesInside(@Query("inside") boolean inside);

    @GET("discover/emaar/categories")
    Call<List<Categories>> getEmaarBusinessListingCategories(@Query("zoneType") String zoneType);

    @GET("discover/emaar/business-listings")
    Call<BusinessListingResponse> getEmaarBusinessListing(@Query("zoneType") String zoneType);

    /**
     * The three listing calls on this path differ only in the query parameter they send: zoneType,
     * businessListingCategoryID or zoneId.
     */
    @GET("discover/emaar/business-listings")
    Call<BusinessListingResponse> getEmaarBusinessListingByCategory(
            @Query("businessListingCategoryID") String businessListingCategoryID);

    @GET("discover/emaar/business-listings")
    Call<BusinessListingResponse> getEmaarBusinessListingByZone(@Query("zoneId") String zoneId);

    @GET("discover/emaar/deals")
    Call<List<Deals>> getEmaarDiscoverDeals(@Query("dealsType") String dealsType);

    @GET("discover/emaar/zones")
    Call<List<Zones>> getEmaarBusinessListingZones(@Query("zoneType") String zoneType);

    // Requests, services, reservations, tap2meet, truck permits

    @GET("requests/vendors/{vendorId}/permissions")
    Call<PermissionsResponse> getPermissions(@Path("vendorId") String vendorId);

    @Multipart
    @POST("requests")
    Call<Status> addNewRequest(@Part List<MultipartBody.Part> parts);

    /**
     * The argument named unitNo is sent as unitCode.
     */
    @GET("requests/duplicate")
    Call<DuplicateRequestResponse> checkDuplicatedPermission(@Query("unitCode") String unitNo);

    @GET("truck-permits/{id}")
    Call<PermitDetailsResponse> getPermitDetails(@Path("id") String id);

    /**
     * A PUT with only the path id; Retrofit sends an empty body, because PUT requires one.
     */
    @PUT("truck-permits/{id}/cancel")
    Call<Status> cancelTicket(@Path("id") String id);

}
