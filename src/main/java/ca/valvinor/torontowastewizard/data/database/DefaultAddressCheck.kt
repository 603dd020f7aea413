/*
 * Emits one Boolean telling whether the candidate has a usable full address: null, empty or
 * whitespace-only ADDRESS_FULL gives false, anything else true.
 */
package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.AddressCandidate

import io.reactivex.Observable

internal object DefaultAddressCheck : (AddressCandidate) -> Observable<Boolean> {
    override fun invoke(addressCandidate: AddressCandidate): Observable<Boolean> {
        return Observable.just(!(addressCandidate.ADDRESS_FULL.isNullOrBlank()))
    }
}
