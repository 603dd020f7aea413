/*
 * Declares the notification repository contract: remote load into storage, the stored list,
 * marking as viewed, and a new-notification flag.
 */
package ca.valvinor.torontowastewizard.data.repository.notifications

import ca.valvinor.torontowastewizard.data.model.NotificationModel
import io.reactivex.Completable
import io.reactivex.Observable

interface INotificationsRepository {

    fun loadNotifications(): Observable<Boolean>

    fun getNotifications(): Observable<List<NotificationModel>>

    fun setViewNotifications(): Completable

    /**
     * NotificationsRepository emits true only when the newest stored timestamp is later than the
     * last-viewed one.
     */
    fun getHasNewNotifications(): Observable<Boolean>

}
