/*
 * Declares one read: a payment looked up by its id, answered as a Flow of Resource.
 */
package utilities;

import com.garnolio.icommunity.domain.utilities.payment_status.Payment;

import kotlinx.coroutines.flow.Flow;

import resource.Resource;

/**
 * The unit's utilities and their online payments.
 */
public interface UtilitiesRepository {

    Flow<Resource<Payment>> getPayment(String id);
}
