package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.WasteItem

import io.reactivex.Observable

/**
 * An empty popular-item list becomes an error rather than an empty emission.
 */
internal object PopularWasteItemListNonEmpty : (List<WasteItem>) -> Observable<List<WasteItem>> {
    override fun invoke(it: List<WasteItem>): Observable<List<WasteItem>> {
        return if (it.isNotEmpty()) Observable.just(it) else Observable.error(Exception())
    }
}
