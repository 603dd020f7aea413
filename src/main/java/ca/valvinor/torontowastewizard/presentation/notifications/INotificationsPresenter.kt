/*
 * Defines what the notifications screen can ask its presenter to do: load notifications and mark
 * them as viewed.
 */
package ca.valvinor.torontowastewizard.presentation.notifications

import ca.valvinor.torontowastewizard.presentation.IPresenter

interface INotificationsPresenter : IPresenter<INotificationsView> {
    fun loadNotifications()
    fun setNotificationsViewed()
}
