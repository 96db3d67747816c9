/*
 * Forwards the page-load events of a payment WebView to an optional Listener. Page start, page
 * finish with its URL, and resource errors each call the matching Listener method after the
 * default WebViewClient handling. Start and finish also write the URL to the debug log, while URL
 * loading and key events keep the default behaviour.
 */
package com.garnolio.icommunity.presentation.common.fragments.noon_payment;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import android.util.Log;

public final class NoonPaymentWebViewClient extends WebViewClient {
    /**
     * May be null; each callback checks it first, so a client built without a listener only logs.
     */
    public final Listener listener;
    public NoonPaymentWebViewClient(Listener listener) {
        this.listener = listener;
    }
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Delegating to super leaves every navigation, including redirects inside the payment
        // flow, to the WebView itself.
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Read once into a local so the null check and the call use the same reference.
        Listener listener = this.listener;
        if (listener != null) {
            listener.onPaymentPageFinished(url);
        }
        Log.d("AppDebug", "onJsOnPageFinished: " + url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Listener listener = this.listener;
        if (listener != null) {
            listener.onPaymentPageStarted();
        }
        Log.d("AppDebug", "onJsOnPageStarted: " + url);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This callback also fires for failed subresources, not only the main page, so onError can
        // run while the page is still loading.
        super.onReceivedError(view, request, error);
        Listener listener = this.listener;
        if (listener != null) {
            listener.onError();
        }
    }

    /**
     * Called only from the WebViewClient callbacks above, on the thread the WebView uses for them.
     */
    public interface Listener {
        void onError();

        void onPaymentPageFinished(String url);

        void onPaymentPageStarted();
    }
}
