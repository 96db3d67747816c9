/*
 * Turns server dates into what the app sends or shows. Every public call goes through parse, which
 * tries the server patterns in turn, in UTC. convertDate turns the result into milliseconds,
 * formatDate into text in the device's zone and locale.
 */
package util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The server's dates and times, ISO-8601 in UTC ("2024-05-01T09:30:00.000Z"), turned into what
 * the app sends back (epoch milliseconds) or shows (a pattern in the device's time zone).
 */
open class DateAndTimeUtils {

    /**
     * The date as epoch milliseconds, in text; null when it is not a server date.
     */
    fun convertDate(date: String): String? = parse(date)?.time?.toString()

    /**
     * The date in the pattern ("dd MMMM yyyy", "hh : mm a"...), by default the day as the date
     * pickers show it; null when there is no date or it is not a server date.
     */
    @JvmOverloads
    fun formatDate(date: String?, pattern: String = DEFAULT_PATTERN): String? {
        // "2024-05-01T09:30:00.000Z" gives 1714555800000 for convertDate; "2024-05-01" is midnight
        // UTC, so in a zone behind UTC it formats as "30/04/2024".
        val parsed = date?.let { parse(it) } ?: return null
        return SimpleDateFormat(pattern, Locale.getDefault()).format(parsed)
    }

    private fun parse(date: String): Date? {
        for (pattern in SERVER_PATTERNS) {
            // A new format for each attempt, since SimpleDateFormat keeps mutable state. Locale.US
            // keeps the digits ASCII, and strict mode rejects "2024-13-01".
            val format = SimpleDateFormat(pattern, Locale.US).apply {
                // The 'Z' is matched as a literal, so UTC must be set here for the time to be read
                // as UTC.
                timeZone = TimeZone.getTimeZone("UTC")
                isLenient = false
            }
            try {
                // parse accepts a matching prefix, so the longer patterns must come first;
                // otherwise "yyyy-MM-dd" would take a full timestamp and drop its time.
                return format.parse(date.trim())
            } catch (e: ParseException) {
                // not this form; try the next
            }
        }
        return null
    }

    companion object {
        /** The day as the app's date pickers show it. */
        const val DEFAULT_PATTERN = "dd/MM/yyyy"

        /** The forms in which the server sends a date, with and without milliseconds or time. */
        private val SERVER_PATTERNS = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd"
        )
    }
}
