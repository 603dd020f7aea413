package ca.valvinor.torontowastewizard.data.repository.notifications

import ca.valvinor.torontowastewizard.data.api.APIHelper
import ca.valvinor.torontowastewizard.data.database.DbHelper
import ca.valvinor.torontowastewizard.data.database.PrefHelper
import ca.valvinor.torontowastewizard.data.model.NotificationEntity
import ca.valvinor.torontowastewizard.data.model.NotificationModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class NotificationsRepository(
    private val apiHelper: APIHelper,
    private val prefHelper: PrefHelper,
    private val dbHelper: DbHelper,
    private val dateParser: NotificationDateParser
) : INotificationsRepository {

    /**
     * Obtains notifications from the API, and converts them to the NotificationEntity object to
     * be saved to the database.
     *
     * @return Observe outcome, true if the loading was successful
     */
    override fun loadNotifications(): Observable<Boolean> {
        // A date that fails to parse errors the whole load, and nothing is saved.
        return apiHelper.getNotifications().map {
            // Null title, content or url are stored as empty strings. The list is sorted newest
            // first by parsed timestamp.
            it.map { nData ->
                NotificationEntity(
                    dateParser.parseRemoteDateToMillis(nData.date),
                    nData.date,
                    nData.title ?: "",
                    nData.content ?: "",
                    nData.url ?: ""
                )
            }.sortedByDescending { n ->
                n.timestamp
            }
        }.flatMap {
            // The save runs synchronously on the io scheduler, so true is emitted only after it
            // returns. This never emits false; failures arrive as errors.
            saveInDb(it)
            Observable.just(true)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Loads notifications from the DB for display in views
     */
    override fun getNotifications(): Observable<List<NotificationModel>> {
        return dbHelper.getNotificationsList().map {
            it.map { n ->
                NotificationModel(
                    n.timestamp,
                    dateParser.parseMillisToDisplayDate(n.timestamp),
                    n.title,
                    n.content,
                    n.url
                )
            }
        }
    }

    /**
     * Records in prefs that the user has viewed up to the most recent notification
     */
    override fun setViewNotifications(): Completable {
        // Records the newest stored timestamp, so only later notifications count as new. With none
        // stored there is nothing to record.
        return getNotifications().filter { it.isNotEmpty() }.map { n ->
            n.maxByOrNull { it.timestamp }?.timestamp
        }.flatMapCompletable {
            Completable.fromAction {
                prefHelper.notificationLastViewed = it!!
            }
        }
    }

    /**
     * Determines whether there is a notification newer than the last viewed time
     */
    override fun getHasNewNotifications(): Observable<Boolean> {
        // Emits only after both sources have emitted, then re-evaluates whenever either one
        // changes.
        return Observable.combineLatest(
            getNotifications(),
            prefHelper.getNotificationLastViewedObservable()
        ) { n, lv ->
            val mostRecentTime = n.maxByOrNull { n -> n.timestamp }?.timestamp
            // With no stored notifications there is nothing new.
            if (mostRecentTime != null) {
                // Strictly greater, so a notification at exactly the last-viewed time is not new.
                mostRecentTime > lv
            } else {
                false
            }
        }
    }

    private fun saveInDb(notifications: List<NotificationEntity>) {
        dbHelper.saveNotifications(notifications)
    }

}
