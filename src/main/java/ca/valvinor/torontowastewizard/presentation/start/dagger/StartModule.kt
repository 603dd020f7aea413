/*
 * Dagger module that builds a SplashPresenter from the injected VersionRepository. It has no
 * scope, so each injection gets a new presenter.
 */
package ca.valvinor.torontowastewizard.presentation.start.dagger

import ca.valvinor.torontowastewizard.data.repository.VersionRepository
import ca.valvinor.torontowastewizard.presentation.start.SplashPresenter

import dagger.Module
import dagger.Provides

@Module
class StartModule {

    @Provides
    fun provideSplashPresenter(
        versionRepository: VersionRepository
    ) = SplashPresenter(versionRepository)
}
