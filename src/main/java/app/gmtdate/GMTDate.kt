/*
 * Holds a UTC calendar breakdown of one instant together with its millisecond timestamp, as
 * GmtDates.fromTimestamp builds it from a GMT Calendar. Ordering uses the timestamp alone, while
 * equality and hashing cover every field.
 */
package app.gmtdate

/**
 * The date with seconds precision in the time zone GMT=UTC, which is the standard time
 */
class GMTDate(
    /**
     * the second
     */
    val seconds: Int,
    /**
     * the minute
     */
    val minutes: Int,
    /**
     * the hour
     */
    val hours: Int,
    /**
     * the day-of-week
     */
    val dayOfWeek: DayOfWeek,
    /**
     * the day-of-month
     */
    val dayOfMonth: Int,
    /**
     * the day-of-year
     */
    val dayOfYear: Int,
    /**
     * the month
     */
    val month: Month,
    /**
     * the year
     */
    val year: Int,

    /**
     * Timestamp in milliseconds since 1970
     */
    val timestamp: Long
) :
    Comparable<GMTDate> {

    /**
     * Loading this class builds the date for timestamp 0 once through GmtDates; the result is not
     * kept.
     */
    companion object {
        init {
            GmtDates.fromTimestamp(0L)
        }
    }

    /**
     * Only timestamp decides order, so two instances built with the same timestamp but different
     * field values compare as 0 yet are not equal.
     */
    override operator fun compareTo(other: GMTDate): Int {
        return timestamp.compareTo(other.timestamp)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GMTDate) return false

        if (seconds != other.seconds) return false
        if (minutes != other.minutes) return false
        if (hours != other.hours) return false
        if (dayOfWeek != other.dayOfWeek) return false
        if (dayOfMonth != other.dayOfMonth) return false
        if (dayOfYear != other.dayOfYear) return false
        if (month != other.month) return false
        if (year != other.year) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Mixes the same nine fields as equals with the multiplier 31, so equal dates always share a
     * hash.
     */
    override fun hashCode(): Int {
        var result = seconds
        result = 31 * result + minutes
        result = 31 * result + hours
        result = 31 * result + dayOfWeek.hashCode()
        result = 31 * result + dayOfMonth
        result = 31 * result + dayOfYear
        result = 31 * result + month.hashCode()
        result = 31 * result + year
        result = 31 * result + timestamp.hashCode()
        return result
    }

    /**
     * Lists every field by name in constructor order.
     */
    override fun toString(): String {
        return "GMTDate(seconds=$seconds, minutes=$minutes, hours=$hours, " +
                "dayOfWeek=$dayOfWeek, dayOfMonth=$dayOfMonth, dayOfYear=$dayOfYear, " +
                "month=$month, year=$year, timestamp=$timestamp)"
    }
}
