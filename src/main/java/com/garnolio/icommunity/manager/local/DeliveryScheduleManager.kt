/*
 * Turns a service's schedule and a chosen date into labelled delivery slots. The date gives a
 * weekday name, which is matched against every day entry of the schedule. Each matching opening
 * interval is cut into slots of fixed length from its start. The starts of all intervals are then
 * merged, deduplicated, sorted and formatted.
 */
package com.garnolio.icommunity.manager.local

import com.garnolio.icommunity.domain.service.Schedule
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

/**
 * Splits a service's opening hours into the delivery slots a customer can pick.
 */
class DeliveryScheduleManager {

    /**
     * The slots ("09:00 - 10:00") of the given day, a date starting "yyyy-MM-dd": the whole slots
     * that fit in each of that week day's opening hours, earliest first. Empty when the service
     * does not work that day or the day cannot be read.
     */
    fun setDeliveryTimeSlots(schedule: Schedule, day: String): MutableList<String> {
        // take(10) drops any time part after the date. The weekday enum name, such as TUESDAY, is
        // lowercased to "tuesday" to match the trimmed, lowercased day names of the schedule.
        val weekDay = try {
            LocalDate.parse(day.take(10)).dayOfWeek.name.lowercase(Locale.ROOT)
        } catch (e: DateTimeParseException) {
            return mutableListOf()
        }
        // A null, zero or negative slot length falls back to 60 minutes, so the loop below always
        // moves forward.
        val length = (schedule.slotMinutes ?: 60).takeIf { it > 0 } ?: 60
        val starts = mutableListOf<LocalTime>()
        schedule.days.orEmpty()
            .filter { it.day?.trim()?.lowercase(Locale.ROOT) == weekDay }
            .forEach { hours ->
                val from = time(hours.from) ?: return@forEach
                val to = time(hours.to) ?: return@forEach
                // The loop works in minutes of the day. For 09:00 to 11:30 with 60-minute slots,
                // the starts are 540 and 600; the next start, 660, is dropped because 660 + 60 >
                // 690.
                var start = from.toSecondOfDay() / 60
                while (start + length <= to.toSecondOfDay() / 60) {
                    starts.add(LocalTime.ofSecondOfDay(start * 60L))
                    start += length
                }
            }
        // distinct() removes starts that overlapping intervals share.
        return starts.distinct().sorted()
            .map { "${it.format(FORMAT)} - ${it.plusMinutes(length.toLong()).format(FORMAT)}" }
            .toMutableList()
    }

    /**
     * A null or unparseable time gives null, so only that interval is skipped.
     */
    private fun time(text: String?): LocalTime? =
        try {
            text?.let { LocalTime.parse(it.trim(), FORMAT) }
        } catch (e: DateTimeParseException) {
            null
        }

    private companion object {
        val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
