/*
 * Each class here is an ApiCallBlock for one payment-plan request of PaymentPlanRepositoryImpl:
 * the unit details of a property, a plan summary, the property and maintenance plans, and the
 * getAssociatePaymentPlan and getAffiliatePaymentPlan lists. Each constructor passes the
 * repository's dispatcher and handleApiError to the superclass, along with a lambda that forwards
 * its String ids to one ApiService method. Only the getAssociatePaymentPlan block carries a typed
 * list of Installment; the other plan blocks carry raw JsonObject lists.
 */
package com.garnolio.icommunity.repository.payment_plan;

import com.garnolio.icommunity.domain.payment_plan.marakez.Installment;
import com.garnolio.icommunity.domain.payment_plan.payment_plan_summary.PaymentPlanSummary;
import com.garnolio.icommunity.domain.service.UnitDetails;
import com.google.gson.JsonObject;

import flows.ApiCallBlock;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The request blocks of PaymentPlanRepositoryImpl, one per method.
 */
final class PaymentPlanRepositoryImpl$getUnits$2 extends ApiCallBlock<UnitDetails> {
    /**
     * Calls getPaymentPlanUnit rather than getManagementUnit, though both yield UnitDetails for a
     * propertyId.
     */
    PaymentPlanRepositoryImpl$getUnits$2(PaymentPlanRepositoryImpl repository, String propertyId, Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.getPaymentPlanUnit(propertyId));
    }
}

final class PaymentPlanRepositoryImpl$getPropertyPlanSummary$2 extends ApiCallBlock<PaymentPlanSummary> {
    /**
     * unitId goes first and propertyId second, the same order getPropertyPaymentPlan uses below.
     */
    PaymentPlanRepositoryImpl$getPropertyPlanSummary$2(PaymentPlanRepositoryImpl repository, String unitId, String propertyId,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError,
                () -> repository.apiService.getPropertyPlanSummary(unitId, propertyId));
    }
}

final class PaymentPlanRepositoryImpl$getPropertyPaymentPlan$2 extends ApiCallBlock<List<JsonObject>> {
    PaymentPlanRepositoryImpl$getPropertyPaymentPlan$2(PaymentPlanRepositoryImpl repository, String unitId, String propertyId,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError,
                () -> repository.apiService.getPropertyPaymentPlan(unitId, propertyId));
    }
}

final class PaymentPlanRepositoryImpl$getPropertyMaintenancePaymentPlan$2 extends ApiCallBlock<List<JsonObject>> {
    /**
     * Here propertyId comes first and unitId second, the reverse of the two blocks above; all are
     * Strings, so a call site written in the other order compiles but sends the ids swapped.
     */
    PaymentPlanRepositoryImpl$getPropertyMaintenancePaymentPlan$2(PaymentPlanRepositoryImpl repository, String propertyId,
            String unitId, Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError,
                () -> repository.apiService.getPropertyMaintenancePaymentPlan(propertyId, unitId));
    }
}

/** The block of getAssociatePaymentPlan. */
final class PaymentPlanRepositoryImpl$getMarakezPaymentPlan$2 extends ApiCallBlock<List<Installment>> {
    /**
     * Carries a List of Installment, the only typed plan list in this file.
     */
    PaymentPlanRepositoryImpl$getMarakezPaymentPlan$2(PaymentPlanRepositoryImpl repository, String propertyId,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.getAssociatePaymentPlan(propertyId));
    }
}

/** The block of getAffiliatePaymentPlan. */
final class PaymentPlanRepositoryImpl$getDorraPaymentPlan$2 extends ApiCallBlock<List<JsonObject>> {
    /**
     * Carries raw JsonObject items, unlike the block above.
     */
    PaymentPlanRepositoryImpl$getDorraPaymentPlan$2(PaymentPlanRepositoryImpl repository, String propertyId,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.handleApiError, () -> repository.apiService.getAffiliatePaymentPlan(propertyId));
    }
}
