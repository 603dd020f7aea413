/*
 * Posts a "garbage and recycling" notification when the default address has a collection tomorrow
 * that matches a selected reminder. onCreate injects the repositories, and onStartJob then
 * subscribes to the chain built by job(). That chain runs from the default address to its area's
 * calendar, keeps only tomorrow's dates, checks whether reminders are on, and picks the matching
 * reminders. The results that are handled end in finishCurrentJob, which clears the subscription
 * and tells the scheduler whether to retry.
 */
package ca.valvinor.torontowastewizard.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.work.Configuration

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.database.PrefHelper
import ca.valvinor.torontowastewizard.data.model.CollectionDate
import ca.valvinor.torontowastewizard.data.model.CollectionDateItem
import ca.valvinor.torontowastewizard.data.model.Reminder
import ca.valvinor.torontowastewizard.data.pushnotifications.Channel
import ca.valvinor.torontowastewizard.data.repository.collectionSchedule.ICollectionScheduleRepository
import ca.valvinor.torontowastewizard.data.repository.reminder.IReminderRepository
import ca.valvinor.torontowastewizard.data.repository.searchAddress.ISearchAddressRepository
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.main.MainActivity
import ca.valvinor.torontowastewizard.util.Utils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.ArrayList

import javax.inject.Inject

class ReminderJobService : JobService() {
    /**
     * Null until onStartJob stores it; finishCurrentJob passes it to jobFinished.
     */
    private var jobParams: JobParameters? = null
    /**
     * Holds the job's subscription; clearing it on finish or stop ensures no later callback posts
     * a notification or calls jobFinished again.
     */
    private var jobDisposable = CompositeDisposable()

    /**
     * This and the other injected fields are set only in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var prefHelper: PrefHelper

    @Inject
    lateinit var mReminderRepository: IReminderRepository

    @Inject
    lateinit var mCollectionScheduleRepository: ICollectionScheduleRepository

    @Inject
    lateinit var mSearchAddressRepository: ISearchAddressRepository

    override fun onCreate() {
        super.onCreate()
        // Must run before onStartJob, because job() reads all three repositories.
        TorontoWasteApp[this].appComponent?.inject(this)
    }

    init {
        Configuration.Builder()
                .setJobSchedulerJobIdRange(0, 1000)
                .build()
    }

    override fun onStartJob(jobParams: JobParameters): Boolean {
        this.jobParams = jobParams
        observeRemindersList()
        // True tells the system that work continues asynchronously, so the job stays active until
        // jobFinished is called.
        return true
    }

    private fun observeRemindersList() {
        job().subscribe(object : Observer<List<Reminder>> {
            override fun onSubscribe(d: Disposable) {
                // Kept so finishCurrentJob and onStopJob can cancel the chain.
                jobDisposable.add(d)
            }

            override fun onNext(it: List<Reminder>) {
                // An empty list means no selected reminder matched tomorrow's items;
                // displayNotification ends the job itself after posting.
                if (it.isNotEmpty()) {
                    displayNotification(it)
                } else {
                    finishCurrentJob(false)
                }
            }

            // Any failure in the chain, such as a repository error, a missing first area entry or
            // a null collection flag, asks the scheduler to run the job again.
            override fun onError(e: Throwable) {
                finishCurrentJob(true)
            }

            override fun onComplete() {

            }
        })
    }


    private fun finishCurrentJob(needsToBeRescheduled: Boolean) {
        // Cleared before reporting, so nothing from the chain runs after the job is finished.
        jobDisposable.clear()
        jobFinished(jobParams, needsToBeRescheduled)
    }

    override fun onStopJob(jobParams: JobParameters): Boolean {
        jobDisposable.clear()
        // False means a job stopped by the system is not rescheduled.
        return false
    }


    private fun displayNotification(reminders: List<Reminder>) {
        val notificationIntent = Intent(applicationContext, MainActivity::class.java)
        notificationIntent.putExtra(Constants.EXTRA_NOTIF_CLICKED, true)
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras each time; Android 12 and later requires an explicit mutability flag.
        val pendingIntent = PendingIntent.getActivity(this, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26, so the builder depends on the platform
        // version.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            sendNotifyToHighApi(notificationManager, pendingIntent, reminders)
        } else sendNotifyToLowApi(notificationManager, pendingIntent, reminders)
    }

    private fun sendNotifyToLowApi(notificationManager: NotificationManager, pendingIntent: PendingIntent, reminders: List<Reminder>) {
        // The channel id is ignored below API 26, where this branch runs.
        val builder = NotificationCompat.Builder(this, "default")
                .setContentTitle(this.getString(R.string.garbage_and_recycling))
                .setContentText(Utils.remindersToNotifTxt(reminders))
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.app_icon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
        val notification = builder.build()
        // The fixed id 0 makes each new reminder replace the previous notification instead of
        // adding another.
        notificationManager.notify(0, notification)
        finishCurrentJob(false)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun sendNotifyToHighApi(notificationManager: NotificationManager, pendingIntent: PendingIntent, reminders: List<Reminder>) {
        // The channel must exist before notify on API 26 and later, or the notification is not
        // shown.
        Channel.createChannels(notificationManager)
        val builder = Notification.Builder(this, Channel.Channels.Reminder.id)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentIntent(pendingIntent)
                .setContentTitle(this.getString(R.string.garbage_and_recycling))
                .setContentText(Utils.remindersToNotifTxt(reminders))
                .setAutoCancel(true)
        val notification = builder.build()
        notificationManager.notify(0, notification)
        finishCurrentJob(false)
    }


    // Emits the selected reminders that match tomorrow's collection for the default address.
    private fun job(): Observable<List<Reminder>> {
        // Written in one flatMap step and read in the last one; it holds only the items of the
        // most recent list's dates that passed the filter.
        var items: List<CollectionDateItem>? = null
        return mSearchAddressRepository.getDefaultAddress()
                .flatMap {
                    // Only the first area entry is used; an empty array makes get(0) throw, which
                    // reaches onError.
                    it.AREACURSOR1?.array?.get(0)?.AREA_NAME?.let { areaName ->
                        mCollectionScheduleRepository.getCollectionsDatePerCalendar(areaName)
                    }
                }
                .map { dates ->
                    // Only tomorrow's dates are kept, and an unparseable week_starting drops its
                    // entry; without one, no reminder matches below and the job ends without
                    // rescheduling.
                    dates.filter { Utils.isWeekStartingTomorrow(it.week_starting) }
                }
                .flatMap {
                    // Saved for the last step, because the emissions after this point carry
                    // booleans and reminders rather than the items.
                    items = createCollectionsDateItem(it)
                    mReminderRepository.checkReminders()
                }
                .filter {
                    // Continues only when checkReminders emits true; otherwise the job ends
                    // without rescheduling.
                    it.also {
                        if (!it) {
                            finishCurrentJob(false)
                        }
                    }
                }
                .flatMap {
                    mReminderRepository.getReminders()
                }
                .flatMap {
                    // A reminder is added once for each item whose resource it matches. For
                    // example, if reminders are garbage (selected) and recycling (not selected),
                    // and the items hold one garbage item, the list is [garbage reminder]. If two
                    // of tomorrow's dates both include garbage, that reminder appears twice.
                    val list = ArrayList<Reminder>()
                    it.forEach { reminder ->
                        items?.asSequence()
                                ?.filter { item ->
                                    item.resource == reminder.resource && reminder.isSelected
                                }
                                ?.map {
                                    list.add(reminder)// create list of notif items
                                }
                                ?.toList()
                    }
                    // This may be empty; onNext ends the job in that case.
                    Observable.just(list)
                }
    }

    /**
     * For each date, adds a date item and then one item per flag that is true. For example,
     * recycling=true and garbage=true with the other flags false gives [date, recycling, garbage].
     * A null week_starting or a null flag throws at its !!, which ends the chain in onError.
     */
    fun createCollectionsDateItem(collectionsDate: List<CollectionDate>): List<CollectionDateItem> {
        val newList = arrayListOf<CollectionDateItem>()
        collectionsDate.forEach {
            newList.add(CollectionDateItem.date(Utils.toParsedDate(it.week_starting!!)))

            if (it.recycling!!) {
                newList.add(CollectionDateItem.recycling())
            }

            if (it.garbage!!) {
                newList.add(CollectionDateItem.garbage())
            }

            if (it.green_bin!!) {
                newList.add(CollectionDateItem.greenBin())
            }

            if (it.yard_waste!!) {
                newList.add(CollectionDateItem.yardWaste())
            }

            if (it.christmas_tree!!) {
                newList.add(CollectionDateItem.christmasTree())
            }
        }

        return newList
    }
}
