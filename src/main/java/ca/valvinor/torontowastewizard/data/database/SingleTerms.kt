package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.Terms

import io.reactivex.Observable

/**
 * Exactly one terms row is required; zero or several become an error.
 */
internal object SingleTerms : (List<Terms>) -> Observable<Terms> {
    override fun invoke(privacyList: List<Terms>): Observable<Terms> {
        return if (privacyList.size == 1) Observable.just(privacyList.first()) else Observable.error(Exception())
    }
}
