/*
 * Shows a web page above a full-width contact button and reports the page's loading through
 * onStatus. The WebView is built once in factory. The update block runs on each recomposition and
 * whenever templateUrl changes, because it reads that state. It loads the URL only when the URL is
 * non-empty and differs from the page already shown. So an empty value shows nothing, and setting
 * the same URL again does not reload it.
 */
package com.garnolio.icommunity.presentation.ui.help_center.views

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.garnolio.icommunity.presentation.components.button.SolidActionOutlinedButton
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import dimens.appDimens

/**
 * The community's help page, at [templateUrl] once it is known, above a "contact us" button. The
 * page's loading is told through [onStatus].
 */
@Composable
fun HelpCenterView(
    templateUrl: MutableState<String>,
    onContactUs: () -> Unit,
    onStatus: (Status) -> Unit
) {
    val dimens = appDimens()
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the web view all the height the button leaves free, so the button stays
        // at the bottom.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            factory = { context ->
                WebView(context).apply {
                    // JavaScript is turned on so the help page's scripts can run.
                    settings.javaScriptEnabled = true
                    // Each new load first reports LOADING and then reports SUCCESS when it
                    // finishes, so the caller can show and hide a loading indicator.
                    webViewClient = object : WebViewClient() {
                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            onStatus(Status.LOADING)
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            onStatus(Status.SUCCESS)
                        }
                    }
                }
            },
            update = { webView ->
                val url = templateUrl.value
                if (url.isNotEmpty() && url != webView.url) webView.loadUrl(url)
            }
        )
        SolidActionOutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimens.spacing.medium),
            text = stringResource(R.string.contact_us),
            onClick = onContactUs
        )
    }
}
