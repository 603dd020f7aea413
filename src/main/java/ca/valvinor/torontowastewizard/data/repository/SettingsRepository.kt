/*
 * Gathers contact, privacy, terms and app version data behind one class, and each method delegates
 * to its own source. The three content loads return their sources' Observables unchanged, while
 * the version name is returned directly.
 */
package ca.valvinor.torontowastewizard.data.repository

import ca.valvinor.torontowastewizard.data.model.Contact
import ca.valvinor.torontowastewizard.data.model.Privacy
import ca.valvinor.torontowastewizard.data.model.Terms
import ca.valvinor.torontowastewizard.data.repository.source.ApplicationVersionSource
import ca.valvinor.torontowastewizard.data.repository.source.ContactDataSource
import ca.valvinor.torontowastewizard.data.repository.source.PrivacyDataSource
import ca.valvinor.torontowastewizard.data.repository.source.TermsDataSource
import io.reactivex.Observable

class SettingsRepository(private val contactDataSource: ContactDataSource,
                         private val privacyDataSource: PrivacyDataSource,
                         private val termsDataSource: TermsDataSource,
                         private val applicationVersionSource: ApplicationVersionSource) {

    fun loadContactList(): Observable<List<Contact>> {
        return contactDataSource.getResult()
    }

    fun loadPrivacy(): Observable<Privacy> {
        return privacyDataSource.getResult()
    }

    fun loadTerms(): Observable<Terms> {
        return termsDataSource.getResult()
    }

    /**
     * This is not reactive, so it runs on the caller's thread, and callers must handle a null
     * result.
     */
    fun loadVersionName(): String? {
        return applicationVersionSource.versionName()
    }
}
