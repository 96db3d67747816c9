package paymentplandata;

/**
 * Local data of the payment plan screens; PaymentPlanRepositoryImpl holds it, and nothing is kept
 * in it yet.
 */
public final class PaymentPlanDataSource {
}
