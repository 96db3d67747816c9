/*
 * Declares the two installment calls the screens collect. Each answers with a Flow of Resource
 * whose status tells loading, success or error.
 */
package installments;

import com.garnolio.icommunity.domain.valu_installments.authentication_receipt.ValuAuthReceiptModel;
import com.garnolio.icommunity.domain.valu_installments.check_bnpl.ValuInstallmentModel;
import com.garnolio.icommunity.network.request.valu_installments.AuthenticationRequestBody;
import com.garnolio.icommunity.network.request.valu_installments.CheckForBnPlRequestBody;

import kotlinx.coroutines.flow.Flow;

import resource.Resource;

/**
 * Paying by ValU installments: the buy-now-pay-later check and the customer's one-time code.
 */
public interface InstallmentsRepository {

    /**
     * The code travels inside the request body; a SUCCESS Resource carries the receipt model as
     * its data.
     */
    Flow<Resource<ValuAuthReceiptModel>> validateAuthenticationCode(AuthenticationRequestBody body);

    Flow<Resource<ValuInstallmentModel>> checkForBnPl(CheckForBnPlRequestBody body);
}
