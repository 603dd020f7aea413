/*
 * Passes a non-empty list of popular waste items on as one emission; an empty list ends the stream
 * with a bare Exception instead.
 */
package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.WasteItem

import io.reactivex.Observable

internal object PopularWasteItemListNonEmpty : (List<WasteItem>) -> Observable<List<WasteItem>> {
    override fun invoke(wasteItems: List<WasteItem>): Observable<List<WasteItem>> {
        return if (wasteItems.isNotEmpty()) Observable.just(wasteItems) else Observable.error(Exception())
    }
}
