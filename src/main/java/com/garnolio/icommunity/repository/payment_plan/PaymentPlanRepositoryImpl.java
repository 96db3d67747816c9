/*
 * Exposes unit and payment plan requests as SuspendBlockFlow instances, each wrapping a newly
 * built block that is given this repository and the method's ids. The constructor carries
 * javax.inject's @Inject, so a dependency injection container can build the repository by
 * supplying all six arguments. The five collaborators it keeps become public final fields that the
 * blocks holding this instance can read.
 */
package com.garnolio.icommunity.repository.payment_plan;

import dispatch.DispatcherProvider;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;

import flows.SuspendBlockFlow;

import paymentplan.PaymentPlanRepository;

import javax.inject.Inject;

import paymentplandata.PaymentPlanDataSource;

/**
 * Each call returns a flow that runs the matching request block when it is collected.
 */
public final class PaymentPlanRepositoryImpl implements PaymentPlanRepository {

    public final PaymentPlanDataSource dataSource;
    public final ApiService apiService;
    public final ResourceProvider resourceProvider;
    public final HandleApiError handleApiError;
    public final DispatcherProvider dispatcher;

    @Inject
    public PaymentPlanRepositoryImpl(
            ApiService apiService,
            PaymentPlanDataSource dataSource,
            ResourceProvider resourceProvider,
            DispatcherProvider dispatcher,
            HandleApiError handleApiError,
            PreferenceHelper preferenceHelper
    ) {
        this.apiService = apiService;
        this.dataSource = dataSource;
        this.resourceProvider = resourceProvider;
        this.dispatcher = dispatcher;
        this.handleApiError = handleApiError;
    }


    @Override
    public final SuspendBlockFlow getUnits(String propertyId) {
        return new SuspendBlockFlow<>(new PaymentPlanRepositoryImpl$getUnits$2(this, propertyId, null));
    }

    @Override
    public final SuspendBlockFlow getPropertyPlanSummary(String unitId, String propertyId) {
        return new SuspendBlockFlow<>(new PaymentPlanRepositoryImpl$getPropertyPlanSummary$2(this, unitId, propertyId, null));
    }

    @Override
    public final SuspendBlockFlow getPropertyPaymentPlan(String unitId, String propertyId) {
        return new SuspendBlockFlow<>(new PaymentPlanRepositoryImpl$getPropertyPaymentPlan$2(this, unitId, propertyId, null));
    }

    /**
     * This method takes propertyId before unitId, the reverse of the two methods above, and
     * forwards them in that order. Because both are strings, callers who swap them positionally
     * get no compile error.
     */
    @Override
    public final SuspendBlockFlow getPropertyMaintenancePaymentPlan(String propertyId, String unitId) {
        return new SuspendBlockFlow<>(new PaymentPlanRepositoryImpl$getPropertyMaintenancePaymentPlan$2(this, propertyId, unitId, null));
    }

    @Override
    public final SuspendBlockFlow getAssociatePaymentPlan(String propertyId) {
        // The block class here is named differently from its method, as is the one in
        // getAffiliatePaymentPlan, and each takes only the property id.
        return new SuspendBlockFlow<>(new PaymentPlanRepositoryImpl$getMarakezPaymentPlan$2(this, propertyId, null));
    }

    @Override
    public final SuspendBlockFlow getAffiliatePaymentPlan(String propertyId) {
        return new SuspendBlockFlow<>(new PaymentPlanRepositoryImpl$getDorraPaymentPlan$2(this, propertyId, null));
    }
}
