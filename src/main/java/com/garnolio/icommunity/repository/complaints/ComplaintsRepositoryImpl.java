/*
 * Wraps complaint operations as flows: units of a community, categories, listing complaints,
 * reading, rating or deleting one, adding a new one, and checking an issue for duplicates. Every
 * method creates a block holding this repository plus the call's arguments and returns it inside a
 * SuspendBlockFlow. The method itself does nothing more. The constructor's services are stored in
 * public final fields that blocks read through the repository they are given.
 */
package com.garnolio.icommunity.repository.complaints;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;
import com.garnolio.icommunity.network.request.services.OrderDetailsRequestModel;
import com.garnolio.icommunity.network.request.social.PostActionRequestModel;

import complaints.ComplaintsRepository;

import complaintssource.ComplaintsDataSource;

import dispatch.DispatcherProvider;

import flows.SuspendBlockFlow;

public final class ComplaintsRepositoryImpl implements ComplaintsRepository {

    /**
     * Set once by the constructor and never reassigned, so the same service objects are shared
     * across every flow this instance returns.
     */
    public final ApiService apiService;
    public final ComplaintsDataSource dataSource;
    public final ResourceProvider resourceProvider;
    public final DispatcherProvider dispatcher;
    public final HandleApiError apiErrorHandler;

    public ComplaintsRepositoryImpl(
            ApiService apiService,
            ComplaintsDataSource dataSource,
            ResourceProvider resourceProvider,
            DispatcherProvider dispatcher,
            HandleApiError apiErrorHandler,
            PreferenceHelper prefHelper) {
        this.apiService = apiService;
        this.dataSource = dataSource;
        this.resourceProvider = resourceProvider;

        this.dispatcher = dispatcher;
        this.apiErrorHandler = apiErrorHandler;

    }

    @Override
    public SuspendBlockFlow getUnits(String communityID) {
        return new SuspendBlockFlow<>(new ComplaintsRepositoryImpl$getUnits$2(this, communityID, null));
    }

    /**
     * Rating, reading details and deleting all take the same request model type, so the model does
     * not decide the operation; the block class each method constructs does.
     */
    @Override
    public SuspendBlockFlow rateService(PostActionRequestModel postActionRequestModel) {
        return new SuspendBlockFlow<>( new ComplaintsRepositoryImpl$rateService$2(this, postActionRequestModel, null));
    }

    @Override
    public SuspendBlockFlow getDetailsComplaints(PostActionRequestModel postActionRequestModel) {
        return new SuspendBlockFlow<>( new ComplaintsRepositoryImpl$getDetailsComplaints$2(this, postActionRequestModel, null));
    }

    @Override
    public SuspendBlockFlow deleteComplaint(PostActionRequestModel postActionRequestModel) {
        return new SuspendBlockFlow<>( new ComplaintsRepositoryImpl$deleteComplaint$2(this, postActionRequestModel, null));
    }

    @Override
    public SuspendBlockFlow addNewComplaint(OrderDetailsRequestModel orderDetailsRequestModel) {
        return new SuspendBlockFlow<>( new ComplaintsRepositoryImpl$addNewComplaint$2(this, orderDetailsRequestModel, null));
    }

    @Override
    public SuspendBlockFlow getComplaintsCategories() {
        return new SuspendBlockFlow<>( new ComplaintsRepositoryImpl$getComplaintsCategories$2(this, null));
    }

    /**
     * The issue ID is forwarded unchecked; an empty or null value reaches the block unchanged.
     */
    @Override
    public SuspendBlockFlow checkDuplicateIssue(String issueID) {
        return new SuspendBlockFlow<>( new ComplaintsRepositoryImpl$checkDuplicateIssue$2(this, issueID, null));
    }

    /**
     * The three String arguments are passed as community, unit, then type; reordering them would
     * still compile but give the block wrong values.
     */
    @Override
    public SuspendBlockFlow getAllComplaints(String communityID, String unitID, String type) {
        return new SuspendBlockFlow<>( new ComplaintsRepositoryImpl$getAllComplaints$2(this, communityID, unitID, type, null));
    }

}
