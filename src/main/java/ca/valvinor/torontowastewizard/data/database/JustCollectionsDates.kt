package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.CollectionDate

import io.reactivex.Observable

/**
 * Emits a copy of the caller's list whatever date it receives.
 */
internal class JustCollectionsDates(private val collectionsDate: ArrayList<CollectionDate>) :
    (CollectionDate) -> Observable<List<CollectionDate>> {
    override fun invoke(collectionDate: CollectionDate): Observable<List<CollectionDate>> {
        // The argument is ignored, and the copy holds whatever was appended before this call, so
        // a reader on another thread never sees it change.
        return Observable.just(collectionsDate.toList())
    }
}
