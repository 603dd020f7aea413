/*
 * Emits the privacy record only when exactly one is present; none or more than one ends the stream
 * with a bare Exception.
 */
package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.Privacy

import io.reactivex.Observable

internal object SinglePrivacy : (List<Privacy>) -> Observable<Privacy> {
    override fun invoke(privacyList: List<Privacy>): Observable<Privacy> {
        return if (privacyList.size == 1) Observable.just(privacyList.first()) else Observable.error(Exception())
    }
}
