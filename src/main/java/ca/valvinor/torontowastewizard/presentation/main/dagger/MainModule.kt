/*
 * Supplies the main screen's presenter to Dagger by taking the notifications repository from the
 * graph and wrapping it in a MainPresenter exposed as IMainPresenter.
 */
package ca.valvinor.torontowastewizard.presentation.main.dagger

import ca.valvinor.torontowastewizard.data.repository.notifications.INotificationsRepository
import ca.valvinor.torontowastewizard.presentation.main.IMainPresenter
import ca.valvinor.torontowastewizard.presentation.main.MainPresenter

import dagger.Module
import dagger.Provides

@Module
class MainModule {

    /**
     * This method has no scope annotation, so Dagger builds a new MainPresenter for each
     * injection.
     */
    @Provides
    fun provide(notificationsRepository: INotificationsRepository): IMainPresenter {
        return MainPresenter(notificationsRepository)
    }
}
