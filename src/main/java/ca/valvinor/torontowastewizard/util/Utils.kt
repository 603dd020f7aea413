/*
 * Date helpers for collection schedules and the reminder notification text. Each week_starting
 * string is parsed with the yyyy-MM-dd pattern, compared against the current time through
 * Calendar, or formatted for display.
 */
package ca.valvinor.torontowastewizard.util

import android.text.format.DateFormat

import ca.valvinor.torontowastewizard.data.model.CollectionDate
import ca.valvinor.torontowastewizard.data.model.Reminder

import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object Utils {
    private const val DATE_PATTERN = "yyyy-MM-dd"

    /**
     * Only the year and day-of-year are compared, so any time of day on today's date matches.
     */
    fun isToday(time: Date): Boolean {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.time = time
        return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
    }

    fun isIn2WeekInterval(collectionDate: CollectionDate): Boolean {
        val date = SimpleDateFormat(DATE_PATTERN, Locale.CANADA).parse(collectionDate.week_starting)
        val nextWeekCal = Calendar.getInstance()
        nextWeekCal.add(Calendar.WEEK_OF_YEAR, 1)
        val next2ndWeekCal = Calendar.getInstance()
        next2ndWeekCal.add(Calendar.WEEK_OF_YEAR, 2)
        // Parsed dates fall at midnight, so today's date is before now and is caught by the
        // isToday clause. The second clause takes later dates up to now plus two weeks, so a date
        // 14 days ahead counts but 15 does not.
        return if ((isToday(date) && date.before(nextWeekCal.time))
                || (date.after(
                        Calendar.getInstance()
                            .time
                    ) && date.before(next2ndWeekCal.time))
        ) true else false
    }

    /**
     * Produces the day of month without padding, the full month name from the default locale, a
     * dash and the weekday name.
     */
    fun toParsedDate(week_starting: String): String {
        val nextCal = Calendar.getInstance()
        val date = SimpleDateFormat(DATE_PATTERN, Locale.CANADA).parse(week_starting)
        nextCal.time = date
        return "${nextCal.get(Calendar.DAY_OF_MONTH)} ${
            DateFormatSymbols().months[nextCal.get(Calendar.MONTH)]
        } - ${DateFormat.format("EEEE", nextCal.time)}"
    }

    /**
     * Calendar.add rolls the year over, so on the last day of a year, day 1 of the next year
     * counts as tomorrow.
     */
    fun isTomorrow(date: Date?): Boolean {
        if (date == null) return false
        val cal1 = Calendar.getInstance()
        cal1.timeInMillis = date.time
        val tomorrowCal = Calendar.getInstance()
        tomorrowCal.add(Calendar.DAY_OF_YEAR, 1)
        return cal1[Calendar.YEAR] == tomorrowCal[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == tomorrowCal[Calendar.DAY_OF_YEAR]
    }

    /**
     * A week_starting that fails to parse counts as not tomorrow.
     */
    fun isWeekStartingTomorrow(week_starting: String?): Boolean {
        // A malformed string is caught here and counts as not tomorrow.
        return try {
            isTomorrow(SimpleDateFormat(DATE_PATTERN, Locale.CANADA).parse(week_starting))
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * Joins reminder names into one sentence. One name gives "Set out your A  by 7 a.m. tomorrow."
     * and two give "A, B  by 7 a.m. tomorrow.", while three give "A, B, & C  by 7 a.m. tomorrow."
     * An empty list leaves only "Set out your ". mapIndexed is used only for its side effect on
     * text.
     */
    fun remindersToNotifTxt(reminders: List<Reminder>): String {
        var text = "Set out your "
        reminders.mapIndexed { index, it ->
            if (index == 0 && reminders.size == 1) { //single
                text += "${it.name}  by 7 a.m. tomorrow."
            } else if (index == 0 && reminders.size > 1) {//more
                text += "${it.name}, "
            } else if (index > 0 && reminders.size == 2) {
                text += "${it.name}  by 7 a.m. tomorrow."
            } else if (index > 0 && reminders.size > 2 && index != reminders.size - 1) {
                text += "${it.name}, "
            } else if (index == reminders.size - 1 && reminders.size > 1) {
                text += "& ${it.name}  by 7 a.m. tomorrow."
            }
        }
        return text
    }
}
