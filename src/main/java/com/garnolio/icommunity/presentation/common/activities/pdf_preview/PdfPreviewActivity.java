/*
 * Builds a data-bound layout with a toolbar, a title view and a web view, then lets
 * PdfPreviewViewModel feed two of them. fileName goes into the title, and each non-empty url is
 * loaded into the web view. Both observers have the activity as owner, so they receive values only
 * while it is active. The binding is dropped in onDestroy.
 */
package com.garnolio.icommunity.presentation.common.activities.pdf_preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.garnolio.icommunity.presentation.base.BaseActivity;

import com.garnolio.mabanyEdris.databinding.ActivityPdfPreviewBinding;

import com.garnolio.mabanyEdris.R;

import util.ToolbarUtils;

/**
 * Shows the document at its "url" argument in a web view, under a toolbar titled with its
 * "fileName" argument. Up closes it.
 */
public final class PdfPreviewActivity extends BaseActivity {

    /**
     * Null after onDestroy.
     */
    public ActivityPdfPreviewBinding binding;
    public PdfPreviewViewModel viewModel;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_pdf_preview, null, false);
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ToolbarUtils.setNavigationIconColor(binding.toolbar, getColor(R.color.navigation_up_color));
        // JavaScript is on for every page loaded into this view.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Links inside the document open in this same view.
        binding.webView.setWebViewClient(new WebViewClient());
        // Uses this activity as the store owner, so the instance survives configuration changes.
        // The LiveData values come from the view model.
        this.viewModel = new ViewModelProvider(this).get(PdfPreviewViewModel.class);
        viewModel.fileName.observe(this, fileName -> binding.title.setText(fileName));
        viewModel.url.observe(this, url -> {
            // A null or empty url is ignored and the view keeps what it showed; each new non-empty
            // value loads again.
            if (url != null && !url.isEmpty()) {
                binding.webView.loadUrl(url);
            }
        });
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Finishes instead of navigating to a parent, so up returns to whatever launched the
        // activity.
        finish();
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
