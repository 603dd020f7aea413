package ca.valvinor.torontowastewizard.data.repository.notifications

import android.content.Context
import ca.valvinor.torontowastewizard.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Converts the publish date String use for notifications into a long, and
 * then converts the long back into a string to be used by views
 */
class NotificationDateParser(private val context: Context) {

    private object FORMAT {
        val REMOTE = "yyyy-MM-dd'T'HH:mm"
        val LOCAL_TIME = "hh:mma"
    }

    /**
     * The remote pattern has no zone, so remote times are read in the device's default time zone.
     */
    private val remoteFormatter: SimpleDateFormat = SimpleDateFormat(FORMAT.REMOTE)

    /**
     * Converts a date string provided via the notifications API to a Long value
     *
     * @param date The date String obtained from the notification data
     *  returned by the APIHelper.getNotifications function
     */
    fun parseRemoteDateToMillis(date: String): Long {
        // Input not matching the pattern, such as "2020-03-09 07:15" without the 'T', throws
        // ParseException.
        return remoteFormatter.parse(date).time
    }

    /**
     * Converts a time as a Long value to a String suitable for displaying to
     * the user
     *
     * @param millis Timestamp, in milliseconds being converted to
     *  user-displayable date and time
     */
    fun parseMillisToDisplayDate(millis: Long): String {
        val dateStr = date(millis)
        val timeStr = time(millis)
        // For example "March 9th, 2020, at 7:15am"; for today the date part is the today string
        // resource.
        return "$dateStr at $timeStr"
    }

    /**
     * Returns today, or else in the format "{MMMM} {dayN}d{,}
     * {YYYY}, for example, March 9th, 2020
     */
    private fun date(timestamp: Long): String =
        if (isToday(timestamp)) {
            todayText()
        } else {
            parseDate(timestamp)
        }

    private fun parseDate(timestamp: Long): String {
        var dateStr = ""
        val dateCalendar = Calendar.getInstance()
        dateCalendar.timeInMillis = timestamp
        dateStr += dateCalendar.getDisplayName(
            Calendar.MONTH,
            Calendar.LONG,
            Locale.CANADA
        )
        val dayN = dateCalendar.get(Calendar.DAY_OF_MONTH)
        val daySuffix = when (dayN) {
            1, 21, 31 -> "st"
            2, 22 -> "nd"
            3, 23 -> "rd"
            else -> "th"
        }
        dateStr += " $dayN$daySuffix, "
        val year = dateCalendar.get(Calendar.YEAR)
        dateStr += "$year,"
        return dateStr
    }

    /**
     * Formats the time of day using a 12-hour time and am/pm designator, for
     * example, 7:15am
     */
    private fun time(timestamp: Long): String {
        val currentTimeString = SimpleDateFormat(FORMAT.LOCAL_TIME).format(Date(timestamp))
        val currentTimeStringLowercase = currentTimeString.lowercase(Locale.getDefault())
        // "hh" zero-pads the hour, so "07:15AM" becomes "7:15am"; hours 10 to 12 keep both digits.
        if (currentTimeStringLowercase.startsWith("0")) {
            return currentTimeStringLowercase.substring(1)
        }
        return currentTimeStringLowercase
    }

    private fun todayText(): String {
        return context.getString(R.string.today)
    }

    /**
     * Compares calendar fields in the default zone, not a 24-hour window. A notification from
     * 11:59pm yesterday is not today, even one minute later.
     */
    private fun isToday(timestamp: Long): Boolean {
        val dateCal = Calendar.getInstance()
        dateCal.timeInMillis = timestamp
        val currentDateCal = Calendar.getInstance()
        currentDateCal.timeInMillis = System.currentTimeMillis()

        return dateCal.get(Calendar.YEAR) == currentDateCal.get(Calendar.YEAR) &&
            dateCal.get(Calendar.MONTH) == currentDateCal.get(Calendar.MONTH) &&
            dateCal.get(Calendar.DAY_OF_MONTH) == currentDateCal.get(Calendar.DAY_OF_MONTH)
    }

}
