/*
 * Emits the waste item only when the list holds exactly one; zero items or several, such as
 * duplicates, end the stream with a bare Exception.
 */
package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.WasteItem

import io.reactivex.Observable

internal object SingleWasteItem : (List<WasteItem>) -> Observable<WasteItem> {
    override fun invoke(wasteItems: List<WasteItem>): Observable<WasteItem> {
        return if (wasteItems.size == 1) Observable.just(wasteItems.first()) else Observable.error(
            Exception()
        )
    }
}
