/*
 * Turns a list of dates into a stream that emits each one in list order and then completes; an
 * empty list completes at once without emitting.
 */
package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.CollectionDate

import io.reactivex.Observable

internal object CollectionDatesToObservable : (List<CollectionDate>) -> Observable<CollectionDate> {
    override fun invoke(collectionsDate: List<CollectionDate>): Observable<CollectionDate> {
        return Observable.fromIterable(collectionsDate)
    }
}
