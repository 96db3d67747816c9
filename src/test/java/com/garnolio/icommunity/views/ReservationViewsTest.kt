/*
 * Renders ScheduleDetailsViewContent with a small bitmap, two court slots and no user note, then
 * checks the exact texts it builds from those inputs.
 */
package com.garnolio.icommunity.views

import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.garnolio.icommunity.domain.reservation.courts.CourtSlotsDetails
import com.garnolio.icommunity.presentation.ui.reservations.schedule_details.ScheduleDetailsViewContent
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReservationViewsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun scheduleDetails() {
        compose.setContent {
            AppTheme {
                ScheduleDetailsViewContent(
                    bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888),
                    date = "12 May 2025",
                    reservationSlots = arrayListOf(CourtSlotsDetails("10:00", 60), CourtSlotsDetails("11:00", 30)),
                    reservationName = "Sara Adel",
                    assetsTitle = "Tennis court 2",
                    userNote = null
                )
            }
        }

        compose.onNodeWithText("12 May 2025").assertExists()
        // The slots are joined as "time | minutes Minute only" with " & " between them and a
        // trailing space, so the whole string, trailing space included, must match exactly.
        compose.onNodeWithText("10:00 | 60 Minute only & 11:00 | 30 Minute only ").assertExists()
        compose.onNodeWithText("Sara Adel").assertExists()
        // The asset title appears with a "Booking " prefix, and a null userNote keeps the
        // extra-details section out of the screen.
        compose.onNodeWithText("Booking Tennis court 2").assertExists()
        compose.onNodeWithText("Extra details").assertDoesNotExist()
    }
}
