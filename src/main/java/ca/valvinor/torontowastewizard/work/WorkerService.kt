/*
 * Schedules ReminderWorker to run once at the next 7 pm as unique work under the worker's tag, and
 * ReminderWorker calls startReminders after each run, so the check repeats daily. clearsReminders
 * cancels everything the app has queued in WorkManager.
 */
package ca.valvinor.torontowastewizard.work

import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import java.util.Calendar
import java.util.concurrent.TimeUnit

class WorkerService(private val context: Context) {

  /**
   * Cancels all work, not only the reminder request.
   */
  fun clearsReminders() {
    WorkManager.getInstance(context)
        .cancelAllWork()
  }

  fun startReminders() {
    // Schedules the next reminder check for 7 pm
    val dueDate = Calendar.getInstance()
    dueDate.timeInMillis = System.currentTimeMillis()

    // Seconds and milliseconds keep their current values, so at 14:30:45 the target is 19:00:45, a
    // delay of 4 h 30 min.
    dueDate.set(Calendar.HOUR_OF_DAY, 19)
    dueDate.set(Calendar.MINUTE, 0)

    if (dueDate.timeInMillis - System.currentTimeMillis()
        < 0) {//If it's past 7 pm then schedule it for tomorrow's 7pm
      // At 20:15 the 19:00 target is past, so it moves to tomorrow and the delay is 22 h 45 min.
      dueDate.add(Calendar.DAY_OF_YEAR, 1)
    }

    val timeDiff =
      dueDate.timeInMillis - System.currentTimeMillis()

    val workRequest = OneTimeWorkRequestBuilder<ReminderWorker>().setInitialDelay(
        timeDiff,
        TimeUnit.MILLISECONDS
    )
        .build()

    startWork(
        workRequest,
        ReminderWorker.tag
    )
  }

  //region : Private
  private fun startWork(work: OneTimeWorkRequest, tag: String) {
    // REPLACE cancels any pending request with the same name, so only one reminder run is queued.
    WorkManager.getInstance(context)
        .enqueueUniqueWork(
            tag,
            ExistingWorkPolicy.REPLACE,
            work
        )
  }
  //endregion
}
