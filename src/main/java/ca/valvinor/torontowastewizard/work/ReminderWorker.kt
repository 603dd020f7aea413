/*
 * Runs a background job that checks whether any collection in the default address's area falls in
 * the week starting tomorrow, and posts one notification for the user's selected reminders that
 * match. createWork chains the repositories as one Rx pipeline: default address, then collection
 * dates, then a filtered list turned into items, then a reminder check and the stored reminders.
 * The matching step reads the item list from a local variable that an earlier stage set. Once a
 * result is reached, WorkerService.startReminders queues the next run, whether or not a
 * notification was shown.
 */
package ca.valvinor.torontowastewizard.work

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters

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
import ca.valvinor.torontowastewizard.R

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList

import javax.inject.Inject

/**
 * The lateinit fields are filled by the app component in createWork, so nothing may read them
 * before that call.
 */
class ReminderWorker(context: Context, workerParams: WorkerParameters) : RxWorker(
    context,
    workerParams
) {

  //region : Fields
  companion object {
    /**
     * Exposes the private constant as the unique work name that WorkerService passes to
     * WorkManager.
     */
    val tag by lazy {
      Tag
    }

    private const val Tag = "reminder_calculation_worker"
  }
  //endregion

  //region : Inject
  @Inject
  lateinit var mSearchAddressRepository: ISearchAddressRepository

  @Inject
  lateinit var mCollectionScheduleRepository: ICollectionScheduleRepository

  @Inject
  lateinit var mReminderRepository: IReminderRepository

  @Inject
  lateinit var workerService: WorkerService
  //endregion

  //region : Override
  override fun createWork(): Single<ListenableWorker.Result> {

    // Injection happens here because WorkManager builds the worker itself; the fields are used
    // only after this line.
    TorontoWasteApp.get(applicationContext).appComponent?.inject(this)

    // Kept outside the chain because it is built in one stage and read two stages later, after the
    // reminder streams have replaced the value passed down.
    var collectionDateItem: List<CollectionDateItem>? = null
    return mSearchAddressRepository.getDefaultAddress()
        .flatMap {
          // Only the first area of the default address is looked up; without a default address
          // there is no collection, and the chain goes on to reschedule.
          it.AREACURSOR1?.array?.get(0)?.AREA_NAME?.let { areaName ->
            mCollectionScheduleRepository.getCollectionsDatePerCalendar(areaName)
          } ?: Observable.just(listOf())
        }
        .map {
          // Keeps only the weeks that Utils.isWeekStartingTomorrow accepts, so an evening run
          // finds the next day's collection.
          it.filter { Utils.isWeekStartingTomorrow(it.week_starting) }
        }
        .flatMap {
          collectionDateItem = createCollectionsDateItem(it)
          mReminderRepository.checkReminders()
        }
        .flatMap {
          mReminderRepository.getReminders()
        }
        .flatMap { reminders ->

          val outReminder = ArrayList<Reminder>()

          // A reminder is added once per matching item, so if two kept weeks both list its
          // resource, it appears twice.
          reminders.forEach { reminder ->
            collectionDateItem?.asSequence()
                ?.filter {
                  it.resource == reminder.resource && reminder.isSelected
                }
                ?.map {
                  outReminder.add(reminder)
                }
                ?.toList()
          }

          // Emits the list even when empty, so the success path still reschedules.
          Observable.just(outReminder)
        }
        .firstOrError()
        .doOnSuccess {
          if (it.isNotEmpty())
            displayNotification(it)

          // Runs after every successful result, so each run queues the next; if the chain errors,
          // this step is not reached.
          workerService.startReminders()
        }
        .map {
          Result.success()
        }
  }
  //endregion

  //region : Private
  fun createCollectionsDateItem(collections: List<CollectionDate>): List<CollectionDateItem> {
    val collectionsListItem = mutableListOf<CollectionDateItem>()

    val collectionsDates = mutableListOf<Unit>()

    collections.forEach {
      // Each week adds a date entry first, then one entry per true flag; a week with recycling and
      // green_bin true yields date, recycling, greenBin. The !! operators throw on a missing
      // field, which fails the chain.
      collectionsListItem.add(CollectionDateItem.date(Utils.toParsedDate(it.week_starting!!)))

      if (it.recycling!!) collectionsListItem.add(CollectionDateItem.recycling())
      if (it.garbage!!) collectionsListItem.add(CollectionDateItem.garbage())
      if (it.green_bin!!) collectionsListItem.add(CollectionDateItem.greenBin())
      if (it.yard_waste!!) collectionsListItem.add(CollectionDateItem.yardWaste())
      if (it.christmas_tree!!) collectionsListItem.add(CollectionDateItem.christmasTree())
      collectionsDates.add(Unit)
    }

    return collectionsListItem
  }

  private fun displayNotification(reminders: List<Reminder>) {

    val notifyIntent = Intent(applicationContext, MainActivity::class.java)

    // Tells MainActivity it was opened from this notification.
    notifyIntent.putExtra(Constants.EXTRA_NOTIF_CLICKED, true)

    // Request code 1 with FLAG_UPDATE_CURRENT makes later runs update the same pending intent's
    // extras rather than adding a new one.
    val notifyPendingIntent = PendingIntent.getActivity(
        applicationContext, 1, notifyIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    val notificationManager =
      applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // From Android 8 a notification must name an existing channel, so that path creates the
    // channels first.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android 8 and above
      sendNotifyToHighApi(
          notificationManager,
          notifyPendingIntent,
          reminders
      )
    } else { // Before Android 8 O
      sendNotifyToLowApi(
          notificationManager,
          notifyPendingIntent,
          reminders
      )
    }
  }

  private fun sendNotifyToLowApi(
    notificationManager: NotificationManager,
    notifyPendingIntent: PendingIntent,
    reminders: List<Reminder>
  ) {

    // Below Android 8 the channel id is ignored; PRIORITY_HIGH sets the importance a channel would
    // set on newer versions.
    val notificationBuilder = NotificationCompat.Builder(
        applicationContext, "default"
    )
        .setContentTitle(applicationContext.getString(R.string.garbage_and_recycling))
        .setContentText(Utils.remindersToNotifTxt(reminders))
        .setAutoCancel(true)
        .setSmallIcon(R.mipmap.app_icon)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentIntent(notifyPendingIntent)

    // The fixed id 0 makes each new reminder replace the previous notification instead of
    // stacking.
    notificationManager.notify(0, notificationBuilder.build())
  }

  @RequiresApi(Build.VERSION_CODES.O)
  private fun sendNotifyToHighApi(
    notificationManager: NotificationManager,
    notifyPendingIntent: PendingIntent,
    reminders: List<Reminder>
  ) {

    // Must run before notify, because a notification sent to a missing channel is not shown.
    Channel.createChannels(notificationManager)

    val notificationBuilder = Notification.Builder(
        applicationContext, Channel.Channels.Reminder.id
    )
        .setSmallIcon(R.mipmap.app_icon)
        .setContentIntent(notifyPendingIntent)
        .setContentTitle(applicationContext.getString(R.string.garbage_and_recycling))
        .setContentText(Utils.remindersToNotifTxt(reminders))
        .setAutoCancel(true)

    notificationManager.notify(0, notificationBuilder.build())
  }
  //endregion
}
