/*
 * Declares read-only payment plan calls, each answered as a Flow of Resource. Most plans come back
 * as raw JsonObject lists; associate plans come typed as Installment.
 */
package paymentplan;

import com.garnolio.icommunity.domain.payment_plan.marakez.Installment;
import com.garnolio.icommunity.domain.payment_plan.payment_plan_summary.PaymentPlanSummary;
import com.garnolio.icommunity.domain.service.UnitDetails;
import com.google.gson.JsonObject;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import resource.Resource;

/**
 * The payment plans of the user's units: the unit, the plan summary, and the property,
 * maintenance, associate and affiliate plans.
 */
public interface PaymentPlanRepository {

    Flow<Resource<UnitDetails>> getUnits(String propertyId);

    /**
     * Takes unitId first, while getPropertyMaintenancePaymentPlan takes propertyId first; both are
     * Strings, so a swap still compiles.
     */
    Flow<Resource<PaymentPlanSummary>> getPropertyPlanSummary(String unitId, String propertyId);

    Flow<Resource<List<JsonObject>>> getPropertyPaymentPlan(String unitId, String propertyId);

    Flow<Resource<List<JsonObject>>> getPropertyMaintenancePaymentPlan(String propertyId, String unitId);

    Flow<Resource<List<Installment>>> getAssociatePaymentPlan(String propertyId);

    Flow<Resource<List<JsonObject>>> getAffiliatePaymentPlan(String propertyId);
}
