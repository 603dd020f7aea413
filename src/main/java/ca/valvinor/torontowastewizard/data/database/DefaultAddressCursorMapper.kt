/*
 * Attaches a looked-up area cursor to the candidate held in the shared reference, the one
 * DefaultAddressQuery fills before querying, so that query has to run first for the same holder.
 */
package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.AREACURSOR
import ca.valvinor.torontowastewizard.data.model.AddressCandidate

import io.reactivex.Observable

import kotlin.jvm.internal.Ref

internal class DefaultAddressCursorMapper(private val defaultAddress: Ref.ObjectRef<AddressCandidate?>) :
    (AREACURSOR) -> Observable<AddressCandidate> {
    override fun invoke(areaCursor: AREACURSOR): Observable<AddressCandidate> {
        // A non-empty cursor means the area row was found; the empty default from
        // DefaultAddressQuery lands in the else branch.
        return if (areaCursor.array.isNotEmpty()) {
            // This mutates the stored candidate in place, so any other holder of that same object
            // sees the cursor too.
            defaultAddress.element?.AREACURSOR1 = areaCursor
            Observable.just(defaultAddress.element)
        } else {
            // No matching area: emit an empty candidate
            Observable.just(AddressCandidate())
        }
    }
}
