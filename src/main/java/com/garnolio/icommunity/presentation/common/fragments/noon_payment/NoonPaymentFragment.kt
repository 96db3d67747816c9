/*
 * Shows a payment gateway's page in a WebView until the outcome is known, then swaps it for a
 * result text and a close button. onCreateView creates the NoonPaymentWebViewClient with this
 * fragment as its listener before composing. The client's page and error callbacks funnel into
 * checkPayment, which asks the view model for the order's state at most once. onViewCreated
 * observes the resulting paymentData into paid. The composition reads paid and the view model's
 * status to choose between the web view and the result. The view model also supplies the page's
 * url and the violationNavOption flag that close uses to pick where to go.
 */
package com.garnolio.icommunity.presentation.common.fragments.noon_payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garnolio.icommunity.presentation.base.BaseFragment
import com.garnolio.icommunity.presentation.components.button.SolidActionOutlinedButton
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R

/**
 * The gateway's payment page of an order, in a web view. When the gateway leaves its page (for
 * its success or failure page), the order's state is asked for, and the screen says whether the
 * payment went through.
 */
class NoonPaymentFragment : BaseFragment(), NoonPaymentWebViewClient.Listener {

    /**
     * Scoped to this fragment. It supplies url, status, paymentData and violationNavOption, and
     * its onTriggerEvent starts the order check.
     */
    val viewModel by viewModels<NoonPaymentViewModel>()

    /** Null while the payment is open; then whether it was paid. */
    val paid = mutableStateOf<Boolean?>(null)

    /**
     * Assigned at the top of onCreateView, before the WebView factory reads it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var webViewClient: NoonPaymentWebViewClient

    /** Whether the order's state has been asked for. */
    private var checked = false

    /**
     * Silences lint's warning about turning on javaScriptEnabled further down.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new client per view, with this fragment as its Listener; it must exist before
        // createView composes the WebView.
        webViewClient = NoonPaymentWebViewClient(this)
        return createView {
            ComposeView(requireContext()).apply {
                setContent {
                    // Reading status.value here, like paid.value below, makes the content
                    // recompose whenever either state changes.
                    val status = viewModel.status.value
                    AppTheme(status = status) {
                        // An order whose state can't be had counts as not paid.
                        val result = paid.value ?: if (status == Status.ERROR || status == Status.FAILED) false else null
                        // A non-null paid wins over status: paid true with status ERROR still
                        // shows success. With paid null and status FAILED, result is false and the
                        // failure text shows.
                        if (result == null) {
                            // The factory runs once when the web view enters composition, so
                            // recomposing does not reload the page. Once result turns non-null,
                            // the WebView leaves composition.
                            AndroidView(
                                modifier = Modifier.fillMaxSize(),
                                factory = { context ->
                                    WebView(context).apply {
                                        settings.javaScriptEnabled = true
                                        // Inside apply, the bare webViewClient is the WebView's
                                        // own property, so the fragment's field of the same name
                                        // needs the qualified this@NoonPaymentFragment.
                                        webViewClient = this@NoonPaymentFragment.webViewClient
                                        loadUrl(viewModel.url.value.orEmpty())
                                    }
                                }
                            )
                        } else {
                            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                                Text(
                                    text = stringResource(if (result) R.string.payment_success else R.string.payment_failed),
                                    modifier = Modifier.padding(bottom = 16.dp)
                                )
                                SolidActionOutlinedButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = stringResource(R.string.close),
                                    onClick = { close() }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed. A null value
        // leaves paid unchanged, and the web view stays unless status reports an error.
        viewModel.paymentData.observe(viewLifecycleOwner) { data ->
            if (data != null) paid.value = data.isPaid
        }
    }

    /** A violation's payment goes back to the start of its graph; any other to where it came from. */
    private fun close() {
        val navController = findNavController()
        // Anything other than true takes the navigateUp branch.
        if (viewModel.violationNavOption == true) {
            // Pops every destination above the graph's start destination; false keeps the start
            // itself on the stack.
            navController.popBackStack(navController.graph.startDestinationId, false)
        } else {
            navController.navigateUp()
        }
    }

    /**
     * Nothing to do when a page starts; only finished pages and errors matter.
     */
    override fun onPaymentPageStarted() {
    }

    /** The gateway's own page is the one the screen opened; any other is where it sent the user back. */
    override fun onPaymentPageFinished(url: String?) {
        // A finished load of the very address the screen opened means the user is still on the
        // gateway, so there is no check. Any other address, such as a redirect, starts one. A null
        // url is ignored.
        if (url != null && url != viewModel.url.value) {
            checkPayment()
        }
    }

    /** A page that fails to load leaves the payment's outcome to the order's state. */
    override fun onError() {
        checkPayment()
    }

    /**
     * The flag is set before triggering, so a redirect followed by an error, or several redirects,
     * start only one request for the order's state.
     */
    private fun checkPayment() {
        if (!checked) {
            checked = true
            viewModel.onTriggerEvent()
        }
    }
}
