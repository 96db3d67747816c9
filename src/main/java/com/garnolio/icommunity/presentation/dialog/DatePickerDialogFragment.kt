/*
 * Shows the platform date picker from a DialogFragment whose settings are plain properties that
 * show() fills in before committing. onCreate checks that the listener is present, and
 * onCreateDialog builds the dialog from those properties.
 */
package com.garnolio.icommunity.presentation.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.Calendar
import java.util.Date

/**
 * The platform's date picker, shown through a [FragmentManager]: it opens at [start] (today when
 * null), keeps the choice between [minDate] and [maxDate], and gives the picked day to [onDateSet].
 */
class DatePickerDialogFragment : DialogFragment() {
    /**
     * These properties are not kept in the fragment's arguments, so an instance the system
     * recreates has them all null.
     */
    var start: Calendar? = null
    var minDate: Date? = null
    var maxDate: Date? = null
    var onDateSet: ((Calendar) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A picker restored after its screen was recreated has lost its listener: it closes.
        if (onDateSet == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val at = start ?: Calendar.getInstance()
        val dialog = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                onDateSet?.invoke(Calendar.getInstance().apply {
                    // clear() wipes the current time first, so the result holds only the picked
                    // day at midnight, with the month zero-based as Calendar uses it.
                    clear()
                    set(year, month, dayOfMonth)
                })
            },
            at.get(Calendar.YEAR),
            at.get(Calendar.MONTH),
            at.get(Calendar.DAY_OF_MONTH),
        )
        // The bounds are the Dates' epoch milliseconds as given, time of day included.
        minDate?.let { dialog.datePicker.minDate = it.time }
        maxDate?.let { dialog.datePicker.maxDate = it.time }
        return dialog
    }

    companion object {
        const val TAG = "date_picker"

        fun show(
            fragmentManager: FragmentManager,
            start: Calendar? = null,
            minDate: Date? = null,
            maxDate: Date? = null,
            onDateSet: (Calendar) -> Unit,
        ) {
            // Every property is set before show() commits the transaction, so onCreate finds the
            // listener; TAG names the fragment in the manager.
            DatePickerDialogFragment().also {
                it.start = start
                it.minDate = minDate
                it.maxDate = maxDate
                it.onDateSet = onDateSet
            }.show(fragmentManager, TAG)
        }
    }
}
