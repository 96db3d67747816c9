package com.garnolio.icommunity.presentation.common.activities.pdf_preview;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class PdfPreviewActivity extends BaseActivity {
}
