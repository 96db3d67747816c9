/*
 * Holds the kinds of form input and a callback-style check for each one; the date of birth is
 * parsed against DATE_VALUE_FORMAT.
 */
package com.garnolio.icommunity.presentation.ui.authentication.register_owner_info

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** The kinds of input the owner-info form checks with [validation]. */
enum class InputType {
    DATE_OF_BIRTH
}

/**
 * Checks [value] as an input of [inputType]: a date of birth must be a "yyyy-MM-dd" date. Calls
 * [onSuccess] when it is, else [onError] (with no message of its own).
 */
fun validation(
    value: String?,
    inputType: InputType,
    onError: (String?) -> Unit,
    onSuccess: () -> Unit,
) {
    // This when is an expression over the enum, so a new InputType entry fails to compile until it
    // gets a branch here.
    val valid = when (inputType) {
        InputType.DATE_OF_BIRTH -> !value.isNullOrBlank() && try {
            // With leniency off, an impossible day such as "2021-02-30" throws ParseException and
            // is rejected. A blank value is rejected without any parsing.
            SimpleDateFormat(DATE_VALUE_FORMAT, Locale.ENGLISH).apply { isLenient = false }.parse(value) != null
        } catch (e: ParseException) {
            false
        }
    }
    if (valid) onSuccess() else onError(null)
}
