/*
 * Forwards a WebView's page-load events to a PaymentPageListener: start, finish with its URL, and
 * error. Each override runs the default WebViewClient behaviour first and then notifies the
 * listener only when one was supplied, so a null listener leaves a plain client.
 */
package com.garnolio.icommunity.presentation.common.activities.accept_payment;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PaymentWebViewClient extends WebViewClient {
    public final PaymentPageListener listener;

    public PaymentWebViewClient(PaymentPageListener paymentPageListener) {
        this.listener = paymentPageListener;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        PaymentPageListener paymentPageListener = this.listener;
        if (paymentPageListener != null) {
            // Only this callback carries the URL, which lets the listener tell which page
            // finished.
            paymentPageListener.onLoadFinished(url);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        PaymentPageListener paymentPageListener = this.listener;
        if (paymentPageListener != null) {
            paymentPageListener.onLoadStarted();
        }
    }

    /**
     * This overload can fire for failing sub-resources as well as the main page, so onLoadFailed
     * does not always mean the whole page failed.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        PaymentPageListener paymentPageListener = this.listener;
        if (paymentPageListener != null) {
            paymentPageListener.onLoadFailed();
        }
    }

    public interface PaymentPageListener {
        void onLoadFailed();

        void onLoadFinished(String url);

        void onLoadStarted();
    }
}
