package com.garnolio.icommunity.network;

import com.garnolio.icommunity.domain.authentication.CommunityDetails;
import com.garnolio.icommunity.domain.authentication.Districts;
import com.garnolio.icommunity.domain.authentication.DorraCheckIdInformation;
import com.garnolio.icommunity.domain.authentication.SignedInUser;
import com.garnolio.icommunity.domain.bills.Invoice;
import com.garnolio.icommunity.domain.common.Beach;
import com.garnolio.icommunity.domain.common.ProfileImage;
import com.garnolio.icommunity.domain.common.Status;
import com.garnolio.icommunity.domain.discover.BusinessListingData;
import com.garnolio.icommunity.domain.discover.BusinessListingResponse;
import com.garnolio.icommunity.domain.discover.Categories;
import com.garnolio.icommunity.domain.discover.Deals;
import com.garnolio.icommunity.domain.discover.Zones;
import com.garnolio.icommunity.domain.maintenance.PayMaintenanceBillsResponse;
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
import com.garnolio.icommunity.network.request.valu_installments.AuthenticationRequestBody;
import com.garnolio.icommunity.network.request.valu_installments.CheckForBnPlRequestBody;
import com.garnolio.icommunity.utils.InvoiceType;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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

    @GET("bills/paid-invoices")
    Call<List<Invoice>> getPaidInvoices(@Query("fetchType") String fetchType, @Query("communityId") String communityID);

    @GET("bills/due-invoices")
    Call<List<Invoice>> getDueInvoices(@Query("fetchType") String fetchType, @Query("communityId") String communityID);

    @POST("bills/payment-key")
    Call<JsonObject> getPaymentKey(@Body OnlinePaymentRequestModel onlinePaymentRequestModel);

    @GET("bills/invoices/{id}")
    Call<Invoice> getInvoiceDetails(@Path("id") String invoiceID, @Query("status") InvoiceType invoiceType);

    @GET("maintenance/units")
    Call<List<Unit>> getMaintenanceUnits(@Query("communityId") String communityID);

    @POST("maintenance/payments")
    Call<PayMaintenanceBillsResponse> payMaintenanceBill(@Body PayMaintenanceBillsRequestModel payMaintenanceBillsRequestModel);

    @GET("maintenance/bills")
    Call<List<JsonObject>> getMaintenanceBills(@Query("maintenanceType") String maintenanceType, @Query("unitId") String unitID);

    @GET("payment-plan/units/{id}")
    Call<UnitDetails> getPaymentPlanUnit(@Path("id") String propertyId);

    @GET("payment-plan/summary")
    Call<PaymentPlanSummary> getPropertyPlanSummary(@Query("unitId") String unitId, @Query("propertyId") String propertyId);

    @GET("payment-plan/property")
    Call<List<JsonObject>> getPropertyPaymentPlan(@Query("unitId") String unitId, @Query("propertyId") String propertyId);

    @GET("payment-plan/maintenance")
    Call<List<JsonObject>> getPropertyMaintenancePaymentPlan(@Query("propertyId") String propertyId, @Query("unitId") String unitId);

    @GET("payment-plan/associate")
    Call<List<Installment>> getAssociatePaymentPlan(@Query("propertyId") String propertyId);

    @GET("payment-plan/affiliate")
    Call<List<JsonObject>> getAffiliatePaymentPlan(@Query("propertyId") String propertyId);

    @GET("utilities/payments/{id}")
    Call<Payment> getUtilityPayment(@Path("id") String id);

    @POST("installments/check-bnpl")
    Call<ValuInstallmentModel> checkForBnPl(@Body CheckForBnPlRequestBody body);

    @POST("installments/authentication-code")
    Call<ValuAuthReceiptModel> validateAuthenticationCode(@Body AuthenticationRequestBody body);

    // ---- end of A ----

    // ---- B: management, brokerage, complaints, notifications, public area ----
    // Types and annotations that are not imported above are written in full.

    // management: the user's communities and units

    @retrofit2.http.POST("management/properties")
    Call<com.garnolio.icommunity.domain.common.Status> addManagementCommunity(
            @retrofit2.http.Body com.garnolio.icommunity.network.request.authentication.SignUpRequestModel requestModel);

    @retrofit2.http.POST("management/properties/unit")
    Call<com.garnolio.icommunity.domain.common.Status> addManagementUnit(
            @retrofit2.http.Body com.garnolio.icommunity.network.request.authentication.SignUpRequestModel requestModel);

    @retrofit2.http.POST("management/properties/partner")
    Call<com.garnolio.icommunity.domain.common.Status> addManagementPartnerCommunity(
            @retrofit2.http.Body com.garnolio.icommunity.network.request.authentication.SignUpRequestModel requestModel);

    @GET("management/units/{id}")
    Call<com.garnolio.icommunity.domain.service.UnitDetails> getManagementUnit(@Path("id") String propertyId);

    @GET("management/server-time")
    Call<com.garnolio.icommunity.domain.common.Status> getManagementServerTime();

    // management: the people of a unit (household members and tenants)

    @GET("management/unit-users")
    Call<List<com.garnolio.icommunity.domain.management.UnitUser>> getUnitUsers(@Query("unit_id") String unitId);

    @retrofit2.http.POST("management/unit-users/household-member")
    Call<com.garnolio.icommunity.domain.common.Status> inviteHouseHoldMember(
            @retrofit2.http.Body com.garnolio.icommunity.network.request.management.InviteRequestModel requestModel);

    @retrofit2.http.POST("management/unit-users/registered-household-member")
    Call<com.garnolio.icommunity.domain.common.Status> addRegisteredHouseholdMember(
            @retrofit2.http.Body com.garnolio.icommunity.network.request.management.InviteRequestModel requestModel);

    @retrofit2.http.POST("management/unit-users/tenant")
    Call<com.garnolio.icommunity.domain.common.Status> addTenant(
            @retrofit2.http.Body com.garnolio.icommunity.network.request.management.InviteRequestModel requestModel);

    @retrofit2.http.PUT("management/unit-users/tenant")
    Call<com.garnolio.icommunity.domain.common.Status> extendTenant(
            @retrofit2.http.Body com.garnolio.icommunity.network.request.management.InviteRequestModel requestModel);

    @retrofit2.http.HTTP(method = "DELETE", path = "management/unit-users/tenant", hasBody = true)
    Call<com.garnolio.icommunity.domain.common.Status> removePendingTenantUser(
            @retrofit2.http.Body com.garnolio.icommunity.network.request.management.InviteRequestModel requestModel);

    @retrofit2.http.HTTP(method = "DELETE", path = "management/unit-users", hasBody = true)
    Call<com.garnolio.icommunity.domain.common.Status> deleteInvitedUser(
            @retrofit2.http.Body com.garnolio.icommunity.network.request.authentication.SignUpRequestModel requestModel);

    @retrofit2.http.POST("management/unit-users/delegate")
    Call<com.garnolio.icommunity.domain.common.Status> delegateUserStatus(
            @retrofit2.http.Body com.garnolio.icommunity.network.request.management.DelegateRequestModel requestModel);

    // management: gate notifications, gate passes and beach passes

    @retrofit2.http.POST("management/gate-notifications")
    Call<com.garnolio.icommunity.domain.common.Status> generateGateNotification(
            @retrofit2.http.Body com.garnolio.icommunity.network.request.management.InviteRequestModel requestModel);

    @GET("management/gate-notifications")
    Call<com.garnolio.icommunity.domain.management.InvitesResponse<com.garnolio.icommunity.domain.gate_notifications.GateNotification>> getGateNotificationsInvites();

    @retrofit2.http.DELETE("management/invites/{id}")
    Call<com.garnolio.icommunity.domain.common.Status> removeGatePassInvite(@Path("id") String propertySubscriptionUserId);

    @retrofit2.http.POST("management/gate-passes")
    Call<com.garnolio.icommunity.domain.gate_pass.GatePass> generateQR(
            @retrofit2.http.Body com.garnolio.icommunity.network.request.management.InviteRequestModel requestModel);

    @GET("management/gate-passes")
    Call<com.garnolio.icommunity.domain.management.InvitesResponse<com.garnolio.icommunity.domain.gate_pass.GatePass>> getGatePassesInvites();

    @GET("management/gate-passes/types")
    Call<List<com.google.gson.JsonObject>> getPassTypes();

    @retrofit2.http.POST("management/beach-passes")
    Call<com.garnolio.icommunity.domain.beach_pass.GenerateBeachQr> generateBeachQR(
            @retrofit2.http.Body com.garnolio.icommunity.network.request.management.InviteRequestModel requestModel);

    @GET("management/beach-passes")
    Call<com.garnolio.icommunity.domain.management.InvitesResponse<com.garnolio.icommunity.domain.beach_pass.ValtaToInvites>> getBeachPassesInvites();

    @retrofit2.http.HTTP(method = "DELETE", path = "management/beach-passes", hasBody = true)
    Call<com.garnolio.icommunity.domain.common.Status> removeValtaToInvite(
            @retrofit2.http.Body com.garnolio.icommunity.network.request.management.InviteRequestModel requestModel);

    // management: profile images and identity badges

    @GET("management/profile-images/{userId}")
    Call<com.garnolio.icommunity.domain.common.ProfileImage> getManagementProfileImage(@Path("userId") String userId,
            @Query("imageName") String imageName);

    @GET("management/badges")
    Call<List<com.google.gson.JsonObject>> getIdentityBadges();

    @retrofit2.http.POST("management/badges/{userId}/refresh")
    Call<com.garnolio.icommunity.domain.common.Status> refreshBadge(@Path("userId") String userId);

    @retrofit2.http.POST("management/badges/{userId}/partner-refresh")
    Call<com.garnolio.icommunity.domain.common.Status> refreshPartnerBadge(@Path("userId") String userId);

    // brokerage

    @GET("brokerage/onboarding")
    Call<com.google.gson.JsonObject> brokerageOnboarding();

    @GET("brokerage/open-requests")
    Call<List<com.garnolio.icommunity.domain.brokerage.RentOpenRequestItem>> getOpenRequests();

    @retrofit2.http.Multipart
    @retrofit2.http.POST("brokerage/rents")
    Call<com.garnolio.icommunity.domain.common.Status> addNewRent(
            @retrofit2.http.Part List<okhttp3.MultipartBody.Part> image,
            @retrofit2.http.Part("unitId") okhttp3.RequestBody unitId,
            @retrofit2.http.Part("city") okhttp3.RequestBody city,
            @retrofit2.http.Part("town") okhttp3.RequestBody town,
            @retrofit2.http.Part("district") okhttp3.RequestBody district,
            @retrofit2.http.Part("bedrooms") okhttp3.RequestBody bedrooms,
            @retrofit2.http.Part("bathroom") okhttp3.RequestBody bathroom,
            @retrofit2.http.Part("bathrooms") okhttp3.RequestBody bathrooms,
            @retrofit2.http.Part("bathroomss") okhttp3.RequestBody bathroomss,
            @retrofit2.http.Part("price") okhttp3.RequestBody price,
            @retrofit2.http.Part("rentTerm") okhttp3.RequestBody rentTerm,
            @retrofit2.http.Part("description") okhttp3.RequestBody description,
            @retrofit2.http.Part("features[]") List<okhttp3.RequestBody> features,
            @retrofit2.http.Part("inspectionDates") okhttp3.RequestBody inspectionDates,
            @retrofit2.http.Part("userName") okhttp3.RequestBody userName,
            @retrofit2.http.Part("userEmail") okhttp3.RequestBody userEmail,
            @retrofit2.http.Part("userPhone") okhttp3.RequestBody userPhone,
            @retrofit2.http.Part("userType") okhttp3.RequestBody userType);

    // complaints

    @GET("complaints/units")
    Call<List<com.garnolio.icommunity.domain.service.Unit>> getComplaintsUnits(@Query("communityId") String communityID);

    @GET("complaints/categories")
    Call<List<com.google.gson.JsonObject>> getComplaintsCategories();

    @GET("complaints")
    Call<List<com.google.gson.JsonObject>> getAllComplaints(@Query("communityId") String communityID,
            @Query("unitId") String unitID, @Query("type") String type);

    @retrofit2.http.Multipart
    @retrofit2.http.POST("complaints")
    Call<com.garnolio.icommunity.domain.common.Status> addNewComplaint(
            @retrofit2.http.Part List<okhttp3.MultipartBody.Part> image,
            @retrofit2.http.Part("nameEn") okhttp3.RequestBody nameEn,
            @retrofit2.http.Part("nameAr") okhttp3.RequestBody nameAr,
            @retrofit2.http.Part("type") okhttp3.RequestBody type,
            @retrofit2.http.Part("extraDetails") okhttp3.RequestBody extraDetails,
            @retrofit2.http.Part("venderId") okhttp3.RequestBody venderId,
            @retrofit2.http.Part("venderNameEn") okhttp3.RequestBody venderNameEn,
            @retrofit2.http.Part("venderNameAr") okhttp3.RequestBody venderNameAr,
            @retrofit2.http.Part("unitCode") okhttp3.RequestBody unitCode,
            @retrofit2.http.Part("unitId") okhttp3.RequestBody unitId,
            @retrofit2.http.Part("mobileNumber") okhttp3.RequestBody mobileNumber,
            @retrofit2.http.Part("email") okhttp3.RequestBody email,
            @retrofit2.http.Part("code") okhttp3.RequestBody code,
            @retrofit2.http.Part("preferredDate") okhttp3.RequestBody preferredDate,
            @retrofit2.http.Part("preferredTime") okhttp3.RequestBody preferredTime,
            @retrofit2.http.Part("startDate") okhttp3.RequestBody startDate,
            @retrofit2.http.Part("endDate") okhttp3.RequestBody endDate,
            @retrofit2.http.Part okhttp3.MultipartBody.Part audio,
            @retrofit2.http.Part("lat") okhttp3.RequestBody lat,
            @retrofit2.http.Part("lng") okhttp3.RequestBody lng);

    @retrofit2.http.POST("complaints/details")
    Call<com.google.gson.JsonObject> getDetailsComplaints(
            @retrofit2.http.Body com.garnolio.icommunity.network.request.social.PostActionRequestModel postActionRequestModel);

    @retrofit2.http.HTTP(method = "DELETE", path = "complaints", hasBody = true)
    Call<com.garnolio.icommunity.domain.common.Status> deleteComplaint(
            @retrofit2.http.Body com.garnolio.icommunity.network.request.social.PostActionRequestModel postActionRequestModel);

    @retrofit2.http.POST("complaints/rate")
    Call<com.garnolio.icommunity.domain.common.Status> rateService(
            @retrofit2.http.Body com.garnolio.icommunity.network.request.social.PostActionRequestModel postActionRequestModel);

    @GET("complaints/duplicate")
    Call<com.google.gson.JsonObject> checkDuplicateIssue(@Query("issueId") String issueID);

    // notifications

    @GET("notifications")
    Call<com.garnolio.icommunity.domain.notifications.NotificationsResponse> getAllNotifications(
            @Query("communityId") String communityId);

    @GET("notifications/announcements")
    Call<List<com.google.gson.JsonObject>> getAllAnnouncements(@Query("communityId") String communityId,
            @Query("userId") String userId, @Query("page") String pageNo);

    @GET("notifications/announcements/{announcementId}/user-images")
    Call<List<com.garnolio.icommunity.domain.common.ProfileImage>> getAnnouncementsUserImages(
            @Path("announcementId") String announcementId, @Query("userNames") String userNames);

    // public area

    @GET("public-area")
    Call<com.google.gson.JsonObject> getPublicArea();

    @GET("public-area/partner-home")
    Call<com.google.gson.JsonObject> getPartnerHomePublicArea();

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

    @GET("requests/vendors/{vendorId}/permissions")
    Call<PermissionsResponse> getPermissions(@Path("vendorId") String vendorId);

    @Multipart
    @POST("requests")
    Call<Status> addNewRequest(
            @Part List<MultipartBody.Part> image,
            @Part MultipartBody.Part audio,
            @Part("nameEn") RequestBody nameEn,
            @Part("nameAr") RequestBody nameAr,
            @Part("type") RequestBody type,
            @Part("extraDetails") RequestBody extraDetails,
            @Part("venderId") RequestBody venderId,
            @Part("venderNameEn") RequestBody venderNameEn,
            @Part("venderNameAr") RequestBody venderNameAr,
            @Part("unitCode") RequestBody unitCode,
            @Part("unitId") RequestBody unitId,
            @Part("mobileNumber") RequestBody mobileNumber,
            @Part("email") RequestBody email,
            @Part("code") RequestBody code,
            @Part("preferredDate") RequestBody preferredDate,
            @Part("preferredTime") RequestBody preferredTime,
            @Part("startDate") RequestBody startDate,
            @Part("endDate") RequestBody endDate,
            @Part("lat") RequestBody lat,
            @Part("lng") RequestBody lng);

    @GET("requests/duplicate")
    Call<DuplicateRequestResponse> checkDuplicatedPermission(@Query("unitCode") String unitNo);

    @GET("truck-permits/{id}")
    Call<PermitDetailsResponse> getPermitDetails(@Path("id") String id);

    @PUT("truck-permits/{id}/cancel")
    Call<Status> cancelTicket(@Path("id") String id);

    // ---- end of D ----
}
