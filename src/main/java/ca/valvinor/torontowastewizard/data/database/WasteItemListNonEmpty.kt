/*
 * Passes a non-empty waste item list on as one emission; an empty list ends the stream with a bare
 * Exception and emits nothing.
 */
package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.WasteItem

import io.reactivex.Observable

internal object WasteItemListNonEmpty : (List<WasteItem>) -> Observable<List<WasteItem>> {
    override fun invoke(wasteItem: List<WasteItem>): Observable<List<WasteItem>> {
        return if (wasteItem.isNotEmpty()) Observable.just(wasteItem) else Observable.error(Exception())
    }
}
