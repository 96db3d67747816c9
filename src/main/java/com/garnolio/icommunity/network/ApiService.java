package com.garnolio.icommunity.network;

import com.garnolio.icommunity.domain.authentication.CommunityDetails;
import com.garnolio.icommunity.domain.bills.Invoice;
import com.garnolio.icommunity.domain.common.Beach;
import com.garnolio.icommunity.domain.common.Status;
import com.garnolio.icommunity.domain.maintenance.PayMaintenanceBillsResponse;
import com.garnolio.icommunity.domain.payment_plan.marakez.Installment;
import com.garnolio.icommunity.domain.payment_plan.payment_plan_summary.PaymentPlanSummary;
import com.garnolio.icommunity.domain.requests.DuplicateRequestResponse;
import com.garnolio.icommunity.domain.requests.PermissionsResponse;
import com.garnolio.icommunity.domain.service.Unit;
import com.garnolio.icommunity.domain.service.UnitDetails;
import com.garnolio.icommunity.domain.truck_permit.PermitDetailsResponse;
import com.garnolio.icommunity.domain.utilities.payment_status.Payment;
import com.garnolio.icommunity.domain.valu_installments.authentication_receipt.ValuAuthReceiptModel;
import com.garnolio.icommunity.domain.valu_installments.check_bnpl.ValuInstallmentModel;
import com.garnolio.icommunity.network.request.bills.OnlinePaymentRequestModel;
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
