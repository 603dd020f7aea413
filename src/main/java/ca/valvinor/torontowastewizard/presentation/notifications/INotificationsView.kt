/*
 * Defines how the presenter hands a loaded notification list back to the screen.
 */
package ca.valvinor.torontowastewizard.presentation.notifications

import ca.valvinor.torontowastewizard.data.model.NotificationModel

interface INotificationsView {

    fun showNotifications(notifications: List<NotificationModel>)
}
