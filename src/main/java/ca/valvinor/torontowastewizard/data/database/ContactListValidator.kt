/*
 * Passes a non-empty contact list on as a single emission; an empty list ends the stream with a
 * bare Exception and emits nothing.
 */
package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.Contact

import io.reactivex.Observable

internal object ContactListValidator : (List<Contact>) -> Observable<List<Contact>> {
    override fun invoke(contact: List<Contact>): Observable<List<Contact>> {
        return if (contact.isNotEmpty()) Observable.just(contact) else Observable.error(Exception())
    }
}
