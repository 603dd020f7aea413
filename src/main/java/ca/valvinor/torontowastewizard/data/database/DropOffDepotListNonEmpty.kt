/*
 * Passes a non-empty depot list on as one emission; an empty list ends the stream with a bare
 * Exception, so downstream steps only run on data.
 */
package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.DropOffDepot

import io.reactivex.Observable

internal object DropOffDepotListNonEmpty : (List<DropOffDepot>) -> Observable<List<DropOffDepot>> {
    override fun invoke(dropOffDepot: List<DropOffDepot>): Observable<List<DropOffDepot>> {
        return if (dropOffDepot.isNotEmpty()) Observable.just(dropOffDepot) else Observable.error(Exception())
    }
}
