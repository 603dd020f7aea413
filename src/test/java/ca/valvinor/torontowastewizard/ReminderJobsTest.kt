/*
 * Tests of how reminders are scheduled and delivered, using WorkManager's test setup, the boot
 * broadcast, and the older service, job service, worker and receiver. setUp starts the test
 * WorkManager and stores collection dates for today and tomorrow in the area Monday1.
 * storeDefaultAddressAndReminders adds an address in that area and selects every reminder except
 * Blue Bin, which is why the expected text names Green Bin and Garbage Bin. Each runner is started
 * directly, and the test checks the notification it posts and the work it leaves enqueued.
 */
package ca.valvinor.torontowastewizard

import android.app.NotificationManager
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.os.Parcel
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import ca.valvinor.torontowastewizard.data.database.DbHelper
import ca.valvinor.torontowastewizard.data.model.AREACURSOR
import ca.valvinor.torontowastewizard.data.model.AddressCandidate
import ca.valvinor.torontowastewizard.data.model.Area
import ca.valvinor.torontowastewizard.data.model.CollectionDate
import ca.valvinor.torontowastewizard.data.pushnotifications.Channel
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.main.MainActivity
import ca.valvinor.torontowastewizard.receiver.ReminderReceiver
import ca.valvinor.torontowastewizard.service.ReminderJobService
import ca.valvinor.torontowastewizard.service.ReminderService
import ca.valvinor.torontowastewizard.work.OldReminderWorker
import ca.valvinor.torontowastewizard.work.ReminderWorker
import ca.valvinor.torontowastewizard.work.WorkerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The reminders that run in the background: scheduling, the reminder worker, boot, and the older runners. */
@RunWith(RobolectricTestRunner::class)
class ReminderJobsTest {
    /**
     * Set in setUp, after the test WorkManager exists.
     */
    private lateinit var db: DbHelper
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * A getter, so each use asks for the instance after setUp has initialised it.
     */
    private val workManager get() = WorkManager.getInstance(app)

    @Before
    fun setUp() {
        // This must run before any code asks for a WorkManager instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // The field is read from appDbHelper in setUp, before each test runs.
        db = appDbHelper()
        // Today's collection comes before tomorrow's.
        db.saveCollectionDate((0..1).map { offset ->
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }
            // Only the date changes between the two entries. It is formatted as year-month-day,
            // and the area name Monday1 matches the address that storeDefaultAddressAndReminders
            // saves.
            CollectionDate(true, false, SimpleDateFormat("yyyy-MM-dd", Locale.CANADA).format(day.time), false, true, "Monday1", false)
        })
    }

    private fun storeDefaultAddressAndReminders() {
        // Both address cursors below point at this single area, whose name Monday1 matches the
        // stored collection dates.
        val area = AREACURSOR(listOf(Area("Monday1", "Monday", "Waste", "M1", 1, "Monday1", "RESW")))
        db.saveAddress(AddressCandidate(ADDRESS_FULL = "100 Queen St W", AREACURSOR1 = area, AREACURSOR2 = area), true)
        // apply changes each stored reminder in place and returns it, so every reminder except
        // Blue Bin is saved as selected.
        db.saveReminders(db.getReminders().blockingFirst().map { it.apply { isSelected = it.name != "Blue Bin" } })
    }

    /**
     * single fails unless the unique work has exactly one entry.
     */
    private fun reminderWork() = workManager.getWorkInfosForUniqueWork(ReminderWorker.tag).get().single()

    /**
     * single fails unless exactly one notification has been posted.
     */
    private fun posted() = shadowOf(notifications).allNotifications.single()

    @Test
    fun remindersAreScheduledForTheComing7pm() {
        WorkerService(app).startReminders()

        val work = reminderWork()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The delay is added to the current time to get the time the work is due. That time must
        // be at hour 19 and less than a day away.
        val due = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + work.initialDelayMillis }
        assertEquals(19, due.get(Calendar.HOUR_OF_DAY))
        assertTrue(work.initialDelayMillis in 0..24 * 3600 * 1000L)
    }

    @Test
    fun workerPostsTomorrowsBinsAndSchedulesItself() {
        storeDefaultAddressAndReminders()
        // The builder runs the worker directly, outside WorkManager's queue, and returns a future
        // for its result.
        val run = TestListenableWorkerBuilder.from(app, ReminderWorker::class.java).build().startWork()
        waitFor { run.isDone }

        assertTrue(run.get() is ListenableWorker.Result.Success)
        val notification = posted()
        // The text is compared exactly as the worker builds it, naming the two selected bins.
        assertEquals("Set out your Green Bin, Garbage Bin  by 7 a.m. tomorrow.",
            notification.extras.getString("android.text"))
        assertEquals(Channel.Channels.Reminder.id, notification.channelId)
        // Tapping the notification opens MainActivity with the notification-clicked flag, the same
        // flag that makes MainActivity open on Schedule.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        assertTrue(open.getBooleanExtra(Constants.EXTRA_NOTIF_CLICKED, false))
        // After it runs, the worker leaves its unique work enqueued again for the next run.
        assertEquals(WorkInfo.State.ENQUEUED, reminderWork().state)
    }

    @Test
    fun workerWithoutADefaultAddressPostsNothingAndGoesOn() {
        val run = TestListenableWorkerBuilder.from(app, ReminderWorker::class.java).build().startWork()
        waitFor { run.isDone }

        // With no address stored, the run still succeeds and posts nothing, but the next run is
        // still enqueued.
        assertTrue(run.get() is ListenableWorker.Result.Success)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        assertEquals(WorkInfo.State.ENQUEUED, reminderWork().state)
    }

    @Test
    fun bootRearmsTheReminders() {
        // Setting the package makes the boot broadcast go to this app's receivers.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        waitFor { workManager.getWorkInfosForUniqueWork(ReminderWorker.tag).get().isNotEmpty() }
        assertEquals(WorkInfo.State.ENQUEUED, reminderWork().state)
    }

    @Test
    fun olderRunnersPostTheSameReminderWhenRun() {
        storeDefaultAddressAndReminders()
        val text = "Set out your Green Bin, Garbage Bin  by 7 a.m. tomorrow."

        Robolectric.buildService(ReminderService::class.java).create()
        waitFor { shadowOf(notifications).allNotifications.isNotEmpty() }
        assertEquals(text, posted().extras.getString("android.text"))
        // Notifications are cleared between runners so that posted finds only the one from the
        // next runner.
        notifications.cancelAll()

        val jobService = Robolectric.buildService(ReminderJobService::class.java).create().get()
        // An empty Parcel yields a parameters object to hand to onStartJob.
        jobService.onStartJob(JobParameters.CREATOR.createFromParcel(Parcel.obtain()))
        waitFor { shadowOf(notifications).allNotifications.isNotEmpty() }
        assertEquals(text, posted().extras.getString("android.text"))
        assertTrue(shadowOf(jobService).getIsJobFinished())
        // The job ends on its own and does not ask to be rescheduled.
        assertFalse(shadowOf(jobService).getIsRescheduleNeeded())
        notifications.cancelAll()

        val old = TestListenableWorkerBuilder.from(app, OldReminderWorker::class.java).build().startWork()
        // The old worker's notification is checked only after its future has finished.
        waitFor { old.isDone && shadowOf(notifications).allNotifications.isNotEmpty() }
        assertEquals(text, posted().extras.getString("android.text"))

        ReminderReceiver().onReceive(app, Intent())
        // The receiver, given an empty intent, leaves unique work under its own name that is not
        // yet finished.
        assertEquals(false, workManager.getWorkInfosForUniqueWork("reminder_work").get().single().state.isFinished)
    }

    @Test
    fun olderRunnersEndWhenNoReminderIsChosen() {
        storeDefaultAddressAndReminders()
        // Clearing every selection after the defaults are stored leaves the address in place but
        // no reminder chosen.
        db.saveReminders(db.getReminders().blockingFirst().map { it.apply { isSelected = false } })

        val jobService = Robolectric.buildService(ReminderJobService::class.java).create().get()
        jobService.onStartJob(JobParameters.CREATOR.createFromParcel(Parcel.obtain()))
        waitFor { shadowOf(jobService).getIsJobFinished() }
        val service = Robolectric.buildService(ReminderService::class.java).create().get()
        // With no reminder chosen, the job reports that it has finished and the service stops
        // itself, and neither of them posts anything.
        waitFor { shadowOf(service).isStoppedBySelf }
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }
}
