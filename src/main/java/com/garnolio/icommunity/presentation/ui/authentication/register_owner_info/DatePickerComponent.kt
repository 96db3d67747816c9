/*
 * Opens the shared date picker dialog and turns the chosen day into a pair of strings: one for
 * display and one in the DATE_VALUE_FORMAT layout that InputType's check parses. The caller's
 * Calendar is changed in place.
 */
package com.garnolio.icommunity.presentation.ui.authentication.register_owner_info

import androidx.fragment.app.FragmentManager
import com.garnolio.icommunity.presentation.dialog.DatePickerDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Opens the date picker at [calendar], between [minDate] and [maxDate]. [onDateSelected] gets the
 * picked day as (shown text "dd/MM/yyyy", value "yyyy-MM-dd"), Latin digits; [calendar] moves to
 * it, so the picker reopens there.
 */
fun DatePickerComponent(
    calendar: Calendar,
    fragmentManager: FragmentManager,
    minDate: Date,
    maxDate: Date,
    onDateSelected: (Pair<String, String?>) -> Unit,
) {
    // The caller must pass the same Calendar instance each time for the picker to reopen at the
    // last pick; a fresh instance starts wherever that instance is set.
    DatePickerDialogFragment.show(fragmentManager, calendar, minDate, maxDate) { picked ->
        calendar.time = picked.time
        // Both strings come from the same instant. For example, 7 January 1990 gives
        // ("07/01/1990", "1990-01-07"). The second value is never null here, even though the type
        // allows it.
        onDateSelected(
            SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(picked.time) to
                SimpleDateFormat(DATE_VALUE_FORMAT, Locale.ENGLISH).format(picked.time)
        )
    }
}

/** How a date is sent: "yyyy-MM-dd". */
internal const val DATE_VALUE_FORMAT = "yyyy-MM-dd"
