package com.garnolio.icommunity.presentation.ui.reservations.schedule_details

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.core.view.doOnPreDraw
import androidx.core.view.drawToBitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.garnolio.icommunity.domain.reservation.courts.CourtSlotsDetails
import utils.ShareUtils

/**
 * No (Context, AttributeSet) constructor exists, so this view can only be built from code and
 * cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class ScheduleDetailsContentView(
    activity: FragmentActivity,
    val qrContent: Bitmap,
    val date: String,
    val reservationSlots: ArrayList<CourtSlotsDetails>,
    val reservationName: String,
    val assetsTitle: String,
    val userNote: String
) : AbstractComposeView(activity,null,0) {

    var activity: Activity = activity

    /** The activity whose lifecycle the view composes under while it is captured. */
    private val owner: FragmentActivity = activity


    @Composable
    override fun Content() {
        val currentDensity = LocalDensity.current.density

        // keep the screen density but ignore the user's font scale
        val newDensity = Density(currentDensity,1f)

        // With the font scale fixed at 1, a 14.sp label at density 2.75 is 38.5 px even when the
        // system font scale is 1.3.
        CompositionLocalProvider(LocalDensity provides newDensity) {
            ScheduleDetailsViewContent(
                bitmap = qrContent,
                date = date,
                reservationSlots = reservationSlots,
                reservationName = reservationName,
                assetsTitle = assetsTitle,
                userNote = userNote
            )
        }
    }

    /**
     * Lays the view out offscreen, as wide as the activity's content and beside it, and hands what
     * it draws to [CapturedBitmapSharer], which shares it. The view then leaves the
     * window. It composes under the activity's lifecycle, whatever the content it joins.
     */
    fun capture() {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        setViewTreeLifecycleOwner(owner)
        setViewTreeSavedStateRegistryOwner(owner)
        translationX = root.width.toFloat()
        doOnPreDraw {
            val bitmap = drawToBitmap()
            root.removeView(this)
            CapturedBitmapSharer(this).invoke(bitmap)
        }
        root.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    class CapturedBitmapSharer(private val contentView: ScheduleDetailsContentView) :
        Function1<Bitmap, Unit> {
        /**
         * Shares the captured bitmap through the activity the content view was built with.
         */
        override fun invoke(bitmap: Bitmap) {
            ShareUtils.share(contentView.activity,bitmap)
        }
    }

}
