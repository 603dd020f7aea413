/*
 * Dagger subcomponent that injects a NotificationsFragment using the bindings from
 * NotificationsModule.
 */
package ca.valvinor.torontowastewizard.presentation.notifications.dagger

import ca.valvinor.torontowastewizard.presentation.notifications.NotificationsFragment

import dagger.Subcomponent

@Subcomponent(modules = [NotificationsModule::class])
interface NotificationsComponent {
    fun inject(notificationsFragment: NotificationsFragment)
}
