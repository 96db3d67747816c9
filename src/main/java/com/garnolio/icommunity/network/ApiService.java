package com.garnolio.icommunity.network;

import com.garnolio.icommunity.domain.authentication.CommunityDetails;
import com.garnolio.icommunity.domain.common.Beach;
import com.garnolio.icommunity.domain.common.Status;
import com.garnolio.icommunity.domain.requests.DuplicateRequestResponse;
import com.garnolio.icommunity.domain.requests.PermissionsResponse;
import com.garnolio.icommunity.domain.truck_permit.PermitDetailsResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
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
