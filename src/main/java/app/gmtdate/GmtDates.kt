/*
 * Converts a millisecond timestamp into a GMTDate by reading each field from a Calendar fixed to
 * GMT with the root locale.
 */
package app.gmtdate

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object GmtDates {
    /**
     * The GMT time zone
     */
    val gmtZone: TimeZone = TimeZone.getTimeZone("GMT")

    /**
     * A null argument leaves the calendar at its creation time, so the result describes the
     * current moment.
     */
    fun fromTimestamp(timestampInMillis: Long?): GMTDate {
        val calendar: Calendar = Calendar.getInstance(gmtZone, Locale.ROOT)
        if (timestampInMillis != null) {
            calendar.timeInMillis = timestampInMillis
        }

        val seconds = calendar.get(Calendar.SECOND)
        val minutes = calendar.get(Calendar.MINUTE)
        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        // Calendar numbers Sunday 1 through Saturday 7; adding 5 mod 7 gives Monday (2) index 0
        // and Sunday (1) index 6.
        val dayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
        val gmtDayOfWeek = DayOfWeek.values()[dayOfWeek]
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        // Calendar months start at 0 for January, so the value indexes Month.values() directly.
        val month = calendar.get(Calendar.MONTH)
        val gmtMonth = Month.values()[month]
        val year = calendar.get(Calendar.YEAR)

        return GMTDate(
            seconds,
            minutes,
            hours,
            gmtDayOfWeek,
            dayOfMonth,
            dayOfYear,
            gmtMonth,
            year,
            calendar.timeInMillis
        )
    }
}
