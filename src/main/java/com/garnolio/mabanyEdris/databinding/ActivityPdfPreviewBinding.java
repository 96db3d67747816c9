/*
 * Gives typed access to the PDF preview screen's title, toolbar and WebView, each found by id in
 * the root once when the binding is constructed, so the screen can load content into the WebView
 * directly.
 */
package com.garnolio.mabanyEdris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.garnolio.mabanyEdris.R;

/**
 * Binding of layout/activity_pdf_preview, in the form the data-binding compiler generates.
 */
public class ActivityPdfPreviewBinding extends VariableFreeBinding {
    public final TextView title;
    public final Toolbar toolbar;
    public final WebView webView;

    public ActivityPdfPreviewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.title = root.findViewById(R.id.title);
        this.toolbar = root.findViewById(R.id.toolbar);
        // If the layout lacks web_view, this field is null, and any call on it fails.
        this.webView = root.findViewById(R.id.web_view);
    }

    /**
     * Passes a null parent and a false attach flag, so the caller places the root.
     */
    public static ActivityPdfPreviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_pdf_preview, null, false);
    }
}
