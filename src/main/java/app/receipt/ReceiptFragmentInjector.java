/*
 * The component is cast to this type to inject ReceiptFragment.
 */
package app.receipt;

import com.garnolio.icommunity.presentation.common.activities.valu_Installments.receipt.ReceiptFragment;

public interface ReceiptFragmentInjector {
    void injectReceipt(ReceiptFragment receiptFragment);
}
