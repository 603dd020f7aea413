/*
 * Runs a one-shot background check that posts a reminder notification when a selected reminder
 * matches tomorrow's collection at the default address. onCreate injects the three repositories
 * and then starts the job, so the repositories are set before job() reads them. job() builds a
 * reactive chain: default address, its area name, that area's collection dates, tomorrow's entries
 * turned into collection items, the reminder check, then the stored reminders matched against
 * those items. startJob subscribes to the chain and keeps the subscription in jobDisposable. The
 * result either posts one notification or stops the service, and finishCurrentJob clears
 * jobDisposable before each stop.
 */
package ca.valvinor.torontowastewizard.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder

import androidx.core.app.NotificationCompat

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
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

import java.util.ConcurrentModificationException

import javax.inject.Inject

class ReminderService : Service(){
    private val jobDisposable = CompositeDisposable()


    @Inject
    lateinit var mCollectionScheduleRepository: ICollectionScheduleRepository

    @Inject
    lateinit var mReminderRepository: IReminderRepository

    @Inject
    lateinit var mSearchAddressRepository: ISearchAddressRepository

    /**
     * Injection must come before startJob: job() reads the lateinit repositories, and reading one
     * before injection throws UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        super.onCreate()
        TorontoWasteApp.get(this)
            .appComponent
            ?.inject(this)
        startJob()
    }

    /**
     * Returning null means clients cannot bind; the service only runs when started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The job starts in onCreate, not here, so repeated start requests to a running instance
        // do not start another job; START_STICKY lets the system recreate the service, and that
        // new onCreate runs the job again.
        return Service.START_STICKY
    }

    private fun startJob(){
        job().subscribe(object : Observer<List<Reminder>>{
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                // Keeping the subscription lets finishCurrentJob and the retry path dispose it
                // with clear().
                jobDisposable.add(d)
            }

            override fun onNext(it: List<Reminder>) {
                // A non-empty list posts a notification, and displayNotification then stops the
                // service; an empty list stops it directly.
                if (it.isNotEmpty()) {
                    displayNotification(it)
                } else {
                    finishCurrentJob()
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                // Only ConcurrentModificationException is retried: the subscription is cleared and
                // the job restarts after 5000 ms. Other errors stop the service.
                when(e){
                    is ConcurrentModificationException -> {
                        jobDisposable.clear()
                        // The retry calls startJob, which builds a fresh chain from job() rather
                        // than resubscribing the cleared one.
                        Handler().postDelayed({ startJob() }, 5000)
                    }
                    else -> finishCurrentJob()
                }
            }
        })
    }

    private fun finishCurrentJob(){
        jobDisposable.clear()
        stopSelf()
    }

    /**
     * Tapping the notification opens MainActivity with EXTRA_NOTIF_CLICKED set to true, through an
     * immutable PendingIntent with request code 1.
     */
    private fun displayNotification(reminders: List<Reminder>) {
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.putExtra(Constants.EXTRA_NOTIF_CLICKED, true)
        val pendingIntent = PendingIntent.getActivity(
            this@ReminderService,
            1,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // From API 26 a notification needs a channel, so only that branch creates channels and
        // passes a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sendNotifToHighApi(notificationManager, pendingIntent, reminders)
        } else {
            sendNotifToLowApi(notificationManager, pendingIntent, reminders)
        }
        finishCurrentJob()
    }

    private fun sendNotifToLowApi(
        notificationManager: NotificationManager,
        pendingIntent: PendingIntent,
        reminders: List<Reminder>
    ) {
        // Priority is set only on this path because from API 26 a notification's importance comes
        // from its channel.
        val builder = NotificationCompat.Builder(this)
            .setContentTitle(getString(R.string.garbage_and_recycling))
            .setContentText(Utils.remindersToNotifTxt(reminders))
            .setAutoCancel(true)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)

        // Both paths post with id 0, so a newer reminder notification replaces an earlier one
        // still showing.
        notificationManager.notify(0, builder.build())
    }

    private fun sendNotifToHighApi(
        notificationManager: NotificationManager,
        pendingIntent: PendingIntent,
        reminders: List<Reminder>
    ) {
        // Channels are created before the builder uses the Reminder channel id.
        Channel.createChannels(notificationManager)

        val builder = Notification.Builder(this, Channel.Channels.Reminder.id)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
            .setContentTitle(getString(R.string.garbage_and_recycling))
            .setContentText(Utils.remindersToNotifTxt(reminders))
            .setAutoCancel(true)

        notificationManager.notify(0, builder.build())
    }

    private fun job(): Observable<List<Reminder>> {
        // Set for each list of tomorrow's collection dates and read by the last flatMap, so the
        // reminders are matched against the most recently assigned list's items.
        var collectionDateItem: List<CollectionDateItem>? = null
        return mSearchAddressRepository.getDefaultAddress()
            .flatMap { address ->
                val areaName = address.AREACURSOR1?.array?.get(0)?.AREA_NAME
                // With no area name this mapper returns null, which RxJava 2 reports as an error;
                // onError then takes the else branch and stops the service.
                areaName?.let {
                    mCollectionScheduleRepository.getCollectionsDatePerCalendar(it)
                }
            }
            .map { list ->
                // Entries that are not tomorrow, or whose week_starting fails to parse, are
                // dropped; without tomorrow's date no reminder matches and the service stops.
                list.filter { collectionDate -> Utils.isWeekStartingTomorrow(collectionDate.week_starting) }
            }
            .flatMap { collectionDates ->
                collectionDateItem = createCollectionsDateItem(collectionDates)
                // checkReminders emits a Boolean, which the filter below uses as its pass
                // condition.
                mReminderRepository.checkReminders()
            }
            // With no reminder selected the service stops.
            .filter { it.also { if (!it) finishCurrentJob() } }
            .flatMap {
                mReminderRepository.getReminders()
            }
            .flatMap { reminders ->
                val associatedReminders = mutableListOf<Reminder>()

                //ここは明日の収集品目一個にリマインダー一個つづ
                reminders.map { reminder ->
                    collectionDateItem?.let { items ->
                        items.filter {
                            // A reminder is added once per matching item; if two of tomorrow's
                            // entries both contain garbage, a selected garbage reminder appears
                            // twice in the list.
                            it.resource == reminder.resource && reminder.isSelected
                        }.map { associatedReminders.add(reminder) }
                    }
                }
                // An empty list is still emitted, and onNext stops the service in that case.
                Observable.just(associatedReminders)
            }
    }


    /**
     * Each CollectionDate becomes a date item followed by one item per true flag, in the order
     * recycling, garbage, green bin, yard waste, Christmas tree, and all results are joined. For
     * example, an entry with only garbage and green_bin true yields [date, garbage, greenBin].
     * Every field is read with !!, so a null field throws; inside job() that error reaches onError
     * and stops the service.
     */
    fun createCollectionsDateItem(collections : List<CollectionDate>): List<CollectionDateItem> {
        return collections.flatMap { collection ->
            val listCollectionsItem =  ArrayList<CollectionDateItem>()
            listCollectionsItem.add(CollectionDateItem.date(Utils.toParsedDate(collection.week_starting!!)))
            if(collection.recycling!!){
                listCollectionsItem.add(CollectionDateItem.recycling())
            }
            if (collection.garbage!!) {
                listCollectionsItem.add(CollectionDateItem.garbage())
            }
            if(collection.green_bin!!){
                listCollectionsItem.add(CollectionDateItem.greenBin())
            }
            if(collection.yard_waste!!){
                listCollectionsItem.add(CollectionDateItem.yardWaste())
            }
            if(collection.christmas_tree!!){
                listCollectionsItem.add(CollectionDateItem.christmasTree())
            }
            listCollectionsItem
        }
    }

}
