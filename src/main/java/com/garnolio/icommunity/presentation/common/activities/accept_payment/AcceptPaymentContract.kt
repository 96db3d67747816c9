/*
 * Launches the payment screen as an Activity Result contract. The input string goes into the url
 * extra, and the outcome is read back from the callback_type extra.
 */
package com.garnolio.icommunity.presentation.common.activities.accept_payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.garnolio.icommunity.utils.CallBackType

/**
 * Opens a payment gateway's page ([AcceptPaymentActivity]) and gives back how the payment ended;
 * null when the page was left before its end.
 */
class AcceptPaymentContract : ActivityResultContract<String, CallBackType?>() {

    /**
     * The extra key url must match the one AcceptPaymentActivity reads with getStringExtra.
     */
    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, AcceptPaymentActivity::class.java).putExtra("url", input)

    /**
     * A missing intent, or an extra that is not a CallBackType, also gives null through the safe
     * call and the safe cast.
     */
    @Suppress("DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): CallBackType? =
        if (resultCode == Activity.RESULT_OK) intent?.getSerializableExtra(RESULT) as? CallBackType else null

    companion object {
        const val RESULT = "callback_type"
    }
}
