/*
 * Emits exactly one Boolean per date: true when week_starting is set and false when it is null, so
 * an empty record still yields a value rather than an error.
 */
package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.CollectionDate

import io.reactivex.Observable

internal object CollectionsDateLoadedCheck : (CollectionDate) -> Observable<Boolean> {
    override fun invoke(collectionDate: CollectionDate): Observable<Boolean> {
        return Observable.just(collectionDate.week_starting != null)
    }
}
