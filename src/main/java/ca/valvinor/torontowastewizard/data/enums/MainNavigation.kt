/*
 * Lists the main navigation destinations, each with an id, a normal and a selected icon, and the
 * Fragment class shown for it; findById turns an id back into an entry.
 */
package ca.valvinor.torontowastewizard.data.enums

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.presentation.dropOff.DropOffFragment
import ca.valvinor.torontowastewizard.presentation.home.HomeFragment
import ca.valvinor.torontowastewizard.presentation.notifications.NotificationsFragment
import ca.valvinor.torontowastewizard.presentation.schedule.ScheduleFragment

/**
 * Every entry passes the same drawable for both iconRes and selectedIconRes.
 */
enum class MainNavigation(
    val id: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val selectedIconRes: Int,
    val clazz: Class<out Fragment>
) {
    HOME(1, R.drawable.vc_home, R.drawable.vc_home, HomeFragment::class.java),
    SCHEDULE(2, R.drawable.vc_schedule, R.drawable.vc_schedule, ScheduleFragment::class.java),
    DROP_OFF(3, R.drawable.vc_drop_off, R.drawable.vc_drop_off, DropOffFragment::class.java),
    NOTIFICATIONS(4, R.drawable.vc_notifications, R.drawable.vc_notifications, NotificationsFragment::class.java);

    companion object {
        /**
         * Linear scan by id; the ids 1 to 4 are unique, so 3 gives DROP_OFF and any number outside
         * that range gives null.
         */
        fun findById(id: Int): MainNavigation? {
            values().forEach {
                if (it.id == id) {
                    return it
                }
            }
            return null
        }
    }
}
