package com.garnolio.icommunity.presentation.ui.reservations.schedule_details

import android.graphics.Bitmap
import utils.ShareUtils

class ScheduleDetailsContentViewCapture1(private val contentView: ScheduleDetailsContentView) :
    Function1<Bitmap, Unit> {
    /**
     * Shares the captured bitmap through the activity the content view was built with.
     */
    override fun invoke(bitmap: Bitmap) {
        ShareUtils.share(contentView.activity,bitmap)
    }
}
