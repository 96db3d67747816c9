package com.garnolio.icommunity.presentation.common.activities.valu_Installments.receipt;

import app.receipt.ReceiptFragmentBase;

/**
 * A fragment that the DI injects once, through its base.
 */
public final class ReceiptFragment extends ReceiptFragmentBase {
}
