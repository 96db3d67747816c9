/*
 * Runs a hosted payment page and turns its final address into a screen state and an activity
 * result. The composed content switches on two view-model states: while failure is null and
 * reference is empty it shows a web view of the url extra, and once either is set it shows a
 * summary with a close button. PaymentWebViewClient reports page loads back through the three
 * listener methods, which drive the loading flag that AppTheme shows as a status. onLoadFinished
 * reads the query parameters, fills the view model, and sets the result before the user presses
 * close, so leaving the summary with back still returns that result.
 */
package com.garnolio.icommunity.presentation.common.activities.accept_payment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.garnolio.icommunity.presentation.base.BaseActivity
import com.garnolio.icommunity.presentation.components.button.SolidActionOutlinedButton
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.icommunity.utils.CallBackType
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R

/**
 * A payment gateway's page ("url") in a web view. The gateway ends on its return page, whose
 * address says how the payment went: `success=true` with the payment's reference (`id`),
 * `amount` and `message`, or `success=false` with the `message` of the failure. The screen then
 * shows that outcome, and gives it as its result ([AcceptPaymentContract]).
 */
class AcceptPaymentActivity : BaseActivity(), PaymentWebViewClient.PaymentPageListener {

    /**
     * Created through by viewModels, so message, amount, reference and failure survive a
     * configuration change with the activity's view model store.
     */
    val viewModel by viewModels<AcceptPaymentViewModel>()
    /**
     * Compose state, so a change recomposes the theme with LOADING or DEFAULT. It is a plain field
     * and starts false again whenever the activity is recreated.
     */
    val loading = mutableStateOf(false)
    /**
     * One client per activity, with this activity as its listener; the web view factory attaches
     * it.
     */
    val webViewClient = PaymentWebViewClient(this)

    /**
     * Reads viewModel.failure as a MutableState of Any? so that onLoadFinished can write a String
     * into it. The cast is unchecked and is repeated on every access.
     */
    @Suppress("UNCHECKED_CAST")
    private val failure get() = viewModel.failure as MutableState<Any?>

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme(status = if (loading.value) Status.LOADING else Status.DEFAULT) {
                val failed = failure.value
                val reference = viewModel.reference.value
                // Example: a return address with success=true but no id leaves reference empty and
                // failure null, so the web view stays on screen even though the result has been
                // set.
                if (failed == null && reference.isEmpty()) {
                    // The factory runs once, when the view enters the composition, so the url is
                    // loaded once and later recompositions reuse the same WebView.
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = { context ->
                            WebView(context).apply {
                                settings.javaScriptEnabled = true
                                webViewClient = this@AcceptPaymentActivity.webViewClient
                                // A missing url extra becomes an empty string, which is what gets
                                // loaded.
                                loadUrl(intent.getStringExtra("url").orEmpty())
                            }
                        }
                    )
                } else {
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        // A non-null failed picks the failure text. Reference and amount are shown
                        // only on success, and the message in both cases.
                        Text(stringResource(if (failed == null) R.string.payment_success else R.string.payment_failed))
                        if (failed == null) {
                            Text(reference)
                            Text(viewModel.amount.value)
                        }
                        Text(viewModel.message.value)
                        SolidActionOutlinedButton(
                            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                            text = stringResource(R.string.close),
                            onClick = { finish() }
                        )
                    }
                }
            }
        }
    }

    override fun onLoadStarted() {
        loading.value = true
    }

    override fun onLoadFinished(url: String?) {
        loading.value = false
        // A null url is parsed as empty. An opaque address such as about:blank is not hierarchical
        // and returns here with nothing changed.
        val uri = Uri.parse(url.orEmpty())
        if (!uri.isHierarchical) return
        val message = uri.getQueryParameter("message").orEmpty()
        // Only the exact strings true and false count; any other value, or no success parameter,
        // leaves state and result untouched. Example: ...?success=true&id=77&amount=150&message=ok
        // sets reference 77, amount 150 and message ok, and returns SUCCESS.
        when (uri.getQueryParameter("success")) {
            "true" -> {
                viewModel.message.value = message
                viewModel.amount.value = uri.getQueryParameter("amount").orEmpty()
                viewModel.reference.value = uri.getQueryParameter("id").orEmpty()
                // Both outcomes use RESULT_OK; the CallBackType extra is what tells them apart in
                // AcceptPaymentContract.parseResult.
                setResult(RESULT_OK, Intent().putExtra(AcceptPaymentContract.RESULT, CallBackType.SUCCESS))
            }
            "false" -> {
                viewModel.message.value = message
                // Any non-null value switches the screen to the summary, so a failure with an
                // empty message still leaves the web view.
                failure.value = message
                setResult(RESULT_OK, Intent().putExtra(AcceptPaymentContract.RESULT, CallBackType.FAIL))
            }
        }
    }

    /** A page (or a part of it) that fails to load leaves the payment open. */
    override fun onLoadFailed() {
        loading.value = false
    }
}
