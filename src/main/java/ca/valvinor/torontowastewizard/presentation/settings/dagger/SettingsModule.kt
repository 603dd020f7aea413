/*
 * Dagger module that supplies the settings section's objects: the settings list adapter, the
 * contact presenter and adapter, and the privacy and terms presenters. None of the providers is
 * scoped, so each injection gets a new instance. The three presenters share a SettingsRepository,
 * which must be bound elsewhere in the graph.
 */
package ca.valvinor.torontowastewizard.presentation.settings.dagger

import ca.valvinor.torontowastewizard.data.repository.SettingsRepository
import ca.valvinor.torontowastewizard.presentation.settings.SettingsAdapter
import ca.valvinor.torontowastewizard.presentation.settings.contact.ContactAdapter
import ca.valvinor.torontowastewizard.presentation.settings.contact.ContactPresenter
import ca.valvinor.torontowastewizard.presentation.settings.contact.IContactPresenter
import ca.valvinor.torontowastewizard.presentation.settings.privacy.IPrivacyPresenter
import ca.valvinor.torontowastewizard.presentation.settings.privacy.PrivacyPresenter
import ca.valvinor.torontowastewizard.presentation.settings.terms.ITermsPresenter
import ca.valvinor.torontowastewizard.presentation.settings.terms.TermsPresenter
import dagger.Module
import dagger.Provides

@Module
class SettingsModule {

    @Provides
    fun provideSettingsAdapter(): SettingsAdapter {
        return SettingsAdapter()
    }

    @Provides
    fun provideContactPresenter(settingsRepository: SettingsRepository): IContactPresenter {
        return ContactPresenter(settingsRepository)
    }

    @Provides
    fun provideContactAdapter(): ContactAdapter {
        return ContactAdapter()
    }

    @Provides
    fun providePrivacyPresenter(settingsRepository: SettingsRepository): IPrivacyPresenter {
        return PrivacyPresenter(settingsRepository)
    }

    @Provides
    fun provideTermsPresenter(settingsRepository: SettingsRepository): ITermsPresenter {
        return TermsPresenter(settingsRepository)
    }
}
