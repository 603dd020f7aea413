/*
 * Dagger subcomponent built on SettingsModule that fills the @Inject fields of the settings
 * fragment and the contact, privacy and terms screens; ContactActivity gets it through the app
 * component's plus(SettingsModule()).
 */
package ca.valvinor.torontowastewizard.presentation.settings.dagger

import ca.valvinor.torontowastewizard.presentation.settings.SettingsFragment
import ca.valvinor.torontowastewizard.presentation.settings.contact.ContactActivity
import ca.valvinor.torontowastewizard.presentation.settings.privacy.PrivacyActivity
import ca.valvinor.torontowastewizard.presentation.settings.terms.TermsActivity
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(SettingsModule::class))
interface SettingsSubComponent {

    fun inject(target: SettingsFragment)

    /**
     * Called in ContactActivity.onCreate to fill its presenter and adapter fields.
     */
    fun inject(target: ContactActivity)

    fun inject(target: PrivacyActivity)

    fun inject(target: TermsActivity)
}
