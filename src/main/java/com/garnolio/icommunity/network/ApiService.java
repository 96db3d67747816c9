package com.garnolio.icommunity.network;

import com.garnolio.icommunity.domain.authentication.CommunityDetails;
import com.garnolio.icommunity.domain.common.Beach;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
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

    // ---- end of D ----
}
