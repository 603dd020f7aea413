/*
 * On any broadcast, whatever its action, schedules OldReminderWorker to repeat every 24 hours
 * under the unique name reminder_work.
 */
package ca.valvinor.torontowastewizard.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import ca.valvinor.torontowastewizard.work.OldReminderWorker

import java.util.concurrent.TimeUnit

class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        //schedules the reminder worker once a day, replacing any earlier schedule
        val request =
            PeriodicWorkRequest.Builder(OldReminderWorker::class.java, 24, TimeUnit.HOURS).build()
        // REPLACE cancels the existing work under this name and enqueues the new request, so each
        // broadcast keeps a single schedule whose 24-hour period restarts from that moment.
        WorkManager.getInstance().enqueueUniquePeriodicWork(
            "reminder_work",
            ExistingPeriodicWorkPolicy.REPLACE,
            request
        )
    }

}
