/*
 * Passes a non-empty donation center list on as a single emission; an empty list ends the stream
 * with a bare Exception and emits nothing.
 */
package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.DonationCenter

import io.reactivex.Observable

internal object DonationCenterListNonEmpty : (List<DonationCenter>) -> Observable<List<DonationCenter>> {
    override fun invoke(donationCenter: List<DonationCenter>): Observable<List<DonationCenter>> {
        return if (donationCenter.isNotEmpty()) Observable.just(donationCenter) else Observable.error(Exception())
    }
}
