/*
 * Holds one invoice and derives what a row shows. For an amount of 1234567.5 the formatted text is
 * "1,234,567.50". An overdue of null or false gives the plain colour, and only true marks the row
 * as overdue. A null dueDate makes the whole pair null.
 */
package com.garnolio.icommunity.domain.bills

import java.util.Locale

/**
 * A bill of the user's unit, paid or due: what it is for, when it is due and its amount.
 */
data class Invoice(
    val id: String? = null,
    val description: String? = null,
    val dueDate: String? = null,
    val amount: Double? = null,
    val overdue: Boolean? = null
) {
    /**
     * Returns description unchanged, null included.
     */
    fun getInvoiceDescription(): String? = description

    /** The due date, and whether it is shown in the plain colour (true) rather than as overdue. */
    fun getInvoiceDueDateAndColor(): Pair<String?, Boolean?>? = dueDate?.let { it to (overdue != true) }

    /** The amount with two decimals and thousands separators, or "" when there is none. */
    fun getInvoiceAmountFormatted(): String = amount?.let { String.format(Locale.ENGLISH, "%,.2f", it) } ?: ""
}
