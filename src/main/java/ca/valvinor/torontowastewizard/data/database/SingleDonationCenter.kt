/*
 * Emits the donation center only when the list holds exactly one; zero entries or duplicates, such
 * as two, end the stream with a bare Exception.
 */
package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.DonationCenter

import io.reactivex.Observable

internal object SingleDonationCenter : (List<DonationCenter>) -> Observable<DonationCenter> {
    override fun invoke(donationCenters: List<DonationCenter>): Observable<DonationCenter> {
        return if (donationCenters.size == 1) Observable.just(donationCenters.first()) else Observable.error(Exception())
    }
}
