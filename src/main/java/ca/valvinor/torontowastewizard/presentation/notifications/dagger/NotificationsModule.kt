/*
 * Supplies the notifications screen's presenter and adapter to Dagger. The presenter is built
 * around whatever INotificationsRepository the enclosing graph provides, and the adapter takes no
 * arguments. Neither method is scoped, so each injection gets new instances.
 */
package ca.valvinor.torontowastewizard.presentation.notifications.dagger

import ca.valvinor.torontowastewizard.data.repository.notifications.INotificationsRepository
import ca.valvinor.torontowastewizard.presentation.notifications.INotificationsPresenter
import ca.valvinor.torontowastewizard.presentation.notifications.NotificationsPresenter
import ca.valvinor.torontowastewizard.presentation.notifications.adapter.NotificationsAdapter

import dagger.Module
import dagger.Provides

@Module
class NotificationsModule {

    @Provides
    fun provideNotificationsPresenter(notificationsRepository: INotificationsRepository) : INotificationsPresenter =
        NotificationsPresenter(notificationsRepository)

    @Provides
    fun provideNotificationsAdapter(): NotificationsAdapter = NotificationsAdapter()
}
