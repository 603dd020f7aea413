/*
 * Runs as a WorkManager job that loads the default address, fetches that area's collection
 * calendar, and posts one notification for the user's selected reminders whose waste type is
 * collected in the week starting tomorrow. startWork injects the repositories, subscribes to the
 * Rx chain built by job(), and completes a settable future from the observer callbacks. onStopped
 * disposes the same CompositeDisposable that the subscription was added to. Both notification
 * paths post with id 0, so a newer notice replaces an older one.
 */
package ca.valvinor.torontowastewizard.work

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.model.CollectionDate
import ca.valvinor.torontowastewizard.data.model.CollectionDateItem
import ca.valvinor.torontowastewizard.data.model.Reminder
import ca.valvinor.torontowastewizard.data.pushnotifications.Channel
import ca.valvinor.torontowastewizard.data.pushnotifications.Channel.Channels
import ca.valvinor.torontowastewizard.data.repository.collectionSchedule.ICollectionScheduleRepository
import ca.valvinor.torontowastewizard.data.repository.reminder.IReminderRepository
import ca.valvinor.torontowastewizard.data.repository.searchAddress.ISearchAddressRepository
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.main.MainActivity
import ca.valvinor.torontowastewizard.util.Utils.isWeekStartingTomorrow
import ca.valvinor.torontowastewizard.util.Utils.remindersToNotifTxt
import ca.valvinor.torontowastewizard.util.Utils.toParsedDate

import com.google.common.util.concurrent.ListenableFuture

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * This worker is used to display reminders as a notification to the user.
 */
@Suppress("unused")
class OldReminderWorker(
    private val context: Context,
    params: WorkerParameters
) : ListenableWorker(context, params) {

    /**
     * These lateinit fields are filled only by the inject call in startWork; reading them before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mReminderRepository: IReminderRepository

    @Inject
    lateinit var mSearchAddressRepository: ISearchAddressRepository

    @Inject
    lateinit var mCollectionScheduleRepository: ICollectionScheduleRepository

    private var jobDisposable = CompositeDisposable()

    override fun startWork(): ListenableFuture<Result> {

        // This must run before job(), which reads the injected fields; if appComponent is null the
        // injection is skipped and the first repository access throws out of startWork.
        TorontoWasteApp.get(context).appComponent?.inject(this)

        val future = SettableFuture.create<Result>()

        job().subscribe(object :
            Observer<List<Reminder>> {
            override fun onComplete() {
                // When onNext has already set success, this second set has no effect; it matters
                // when nothing was emitted, for example when no week starts tomorrow or
                // checkReminders emitted false.
                future.set(Result.success())
            }

            override fun onSubscribe(d: Disposable) {
                jobDisposable.add(d)
            }

            override fun onNext(it: List<Reminder>) {
                if (it.isNotEmpty()) {
                    displayNotification(it)
                }
                // Success is set on the first emitted list, even an empty one, so later emissions
                // cannot change the result.
                future.set(Result.success())
            }

            override fun onError(e: Throwable) {
                // This also catches a null area name, because the !! inside flatMap throws and
                // RxJava routes the exception here.
                future.set(Result.failure())
            }
        })

        return future
    }

    override fun onStopped() {
        // A stopped work posts nothing later.
        jobDisposable.clear()
    }

    private fun displayNotification(reminders: List<Reminder>) {
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.putExtra(Constants.EXTRA_NOTIF_CLICKED, true)
        // With a fixed request code and FLAG_UPDATE_CURRENT, the same PendingIntent is reused and
        // its extras are replaced on every post.
        val pendingIntent =
            PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val notificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26, so older devices take the compat path,
        // where the "default" channel id is ignored and priority sets the importance instead.
        if (SDK_INT >= O) {
            sendNotifyToHighApi(notificationManager, pendingIntent, reminders)
        } else {
            sendNotifyToLowApi(notificationManager, pendingIntent, reminders)
        }
    }

    private fun sendNotifyToLowApi(
        notificationManager: NotificationManager,
        pendingIntent: PendingIntent,
        reminders: List<Reminder>
    ) {
        val builder = NotificationCompat
            .Builder(context, "default")
            .setContentTitle(context.getString(R.string.garbage_and_recycling))
            .setContentText(remindersToNotifTxt(reminders))
            .setAutoCancel(true)
            .setSmallIcon(R.mipmap.app_icon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
        notificationManager.notify(0, builder.build())
    }

    @RequiresApi(O)
    private fun sendNotifyToHighApi(
        notificationManager: NotificationManager,
        pendingIntent: PendingIntent,
        reminders: List<Reminder>
    ) {
        // Channels are created on every post; recreating an existing channel does not reset the
        // user's settings for it.
        Channel.createChannels(notificationManager)

        val builder = Notification.Builder(
            context,
            Channels.Reminder.id
        )
            .setSmallIcon(R.mipmap.app_icon)
            .setContentIntent(pendingIntent)
            .setContentTitle(context.getString(R.string.garbage_and_recycling))
            .setContentText(remindersToNotifTxt(reminders))
            .setAutoCancel(true)
        notificationManager.notify(0, builder.build())
    }

    private fun job(): Observable<List<Reminder>> {
        // Holds the items of the latest calendar row that passed the tomorrow filter; it is
        // written in the flatMap below and read by the final flatMap.
        var collectionDateItem: List<CollectionDateItem>? = null
        // The first AREACURSOR1 entry's AREA_NAME selects the calendar; a null at any step throws.
        return mSearchAddressRepository.getDefaultAddress()
            .flatMap { addressInfoResult ->
                mCollectionScheduleRepository.getCollectionsDatePerCalendar(
                    addressInfoResult.AREACURSOR1
                    ?.array?.get(0)?.AREA_NAME!!
                )
            }
            .flatMap { collectionDate ->
                Observable.fromIterable(collectionDate)
            }
            .filter { cd -> isWeekStartingTomorrow(cd.week_starting) }
            .flatMap {
                collectionDateItem = createCollectionsDateItem(
                    arrayListOf(it)
                )

                // A false result is dropped by the next filter, so the stream completes with no
                // list and startWork reports success without posting.
                mReminderRepository.checkReminders()
            }
            .filter { it }
            .flatMap { mReminderRepository.getReminders() }
            .flatMap { reminders ->
                val list = mutableListOf<Reminder>()

                // map is used only for its side effects; the trailing toList forces the lazy
                // sequence, and without it nothing would be added. A selected reminder is added
                // once for each item whose resource equals its own.
                reminders.map { reminder ->
                    collectionDateItem?.asSequence()?.filter {
                        it.resource == reminder.resource && reminder.isSelected
                    }?.map {
                        list.add(reminder)
                    }?.toList()
                }

                // The list may be empty, and onNext then skips the notification.
                Observable.just(list)
            }
    }

    fun createCollectionsDateItem(
        source: MutableList<CollectionDate>
    ): List<CollectionDateItem> {
        // Each row yields a date item first, then one item per collected stream in fixed order;
        // for example, recycling and green_bin true with the rest false gives [date, recycling,
        // greenBin].
        val preparedData = mutableListOf<CollectionDateItem>()
        for (collectionDate in source) {
            // Each !! here throws if its field is null, and that error reaches onError.
            preparedData.add(CollectionDateItem.date(toParsedDate(collectionDate.week_starting!!)))
            if (collectionDate.recycling!!) {
                preparedData.add(CollectionDateItem.recycling())
            }
            if (collectionDate.garbage!!) {
                preparedData.add(CollectionDateItem.garbage())
            }
            if (collectionDate.green_bin!!) {
                preparedData.add(CollectionDateItem.greenBin())
            }
            if (collectionDate.yard_waste!!) {
                preparedData.add(CollectionDateItem.yardWaste())
            }
            if (collectionDate.christmas_tree!!) {
                preparedData.add(CollectionDateItem.christmasTree())
            }
        }
        return preparedData
    }
}
