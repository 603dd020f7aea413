/*
 * Emits the depot only when the list holds exactly one; an empty list or two or more matches end
 * the stream with a bare Exception.
 */
package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.DropOffDepot

import io.reactivex.Observable

internal object SingleDropOffDepot : (List<DropOffDepot>) -> Observable<DropOffDepot> {
    override fun invoke(dropOffDepots: List<DropOffDepot>): Observable<DropOffDepot> {
        return if (dropOffDepots.size == 1) Observable.just(dropOffDepots.first()) else Observable.error(Exception())
    }
}
