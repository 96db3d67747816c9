/*
 * Opens an android.app.DatePickerDialog at once, not through a fragment. The opening day is
 * clamped into the allowed range, and the picked day is formatted into a string for the callback.
 */
package com.garnolio.icommunity.presentation.dialog

import android.app.DatePickerDialog
import androidx.fragment.app.FragmentActivity
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Opens the platform's date picker over [activity], at today (or at [minDate] when that is later);
 * the dates before [minDate] and after [maxDate] can't be picked. [onDateSelected] gets the picked
 * date as "dd/MM/yyyy" (Latin digits).
 */
fun DatePicker(
    activity: FragmentActivity,
    onDateSelected: (String) -> Unit,
    minDate: Date? = null,
    maxDate: Date? = null,
) {
    // The dialog starts at now. A minDate later than now moves the start to minDate, and a maxDate
    // earlier than that start wins over it.
    val start = Calendar.getInstance()
    if (minDate != null && minDate.after(start.time)) start.time = minDate
    if (maxDate != null && maxDate.before(start.time)) start.time = maxDate
    // The callback's month is zero-based, hence month + 1: day 5 in month index 0 becomes "05/01/"
    // followed by the four-digit year.
    val dialog = DatePickerDialog(
        activity,
        { _, year, month, dayOfMonth ->
            onDateSelected(String.format(Locale.ENGLISH, "%02d/%02d/%04d", dayOfMonth, month + 1, year))
        },
        start.get(Calendar.YEAR),
        start.get(Calendar.MONTH),
        start.get(Calendar.DAY_OF_MONTH),
    )
    minDate?.let { dialog.datePicker.minDate = it.time }
    maxDate?.let { dialog.datePicker.maxDate = it.time }
    dialog.show()
}
