/*
 * Emits the terms record only when exactly one exists; an empty or duplicated result ends the
 * stream with a bare Exception.
 */
package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.Terms

import io.reactivex.Observable

internal object SingleTerms : (List<Terms>) -> Observable<Terms> {
    override fun invoke(termsList: List<Terms>): Observable<Terms> {
        return if (termsList.size == 1) Observable.just(termsList.first()) else Observable.error(Exception())
    }
}
