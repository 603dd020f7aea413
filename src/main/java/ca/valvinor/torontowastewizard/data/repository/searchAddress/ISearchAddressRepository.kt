/*
 * Declares the address search operations: fetching suggestions for typed text, resolving a
 * suggestion into a candidate, and saving, reading, checking and removing a default address, each
 * returned as an Observable.
 */
package ca.valvinor.torontowastewizard.data.repository.searchAddress

import ca.valvinor.torontowastewizard.data.model.AddressCandidate
import ca.valvinor.torontowastewizard.data.model.AddressesSuggestions
import io.reactivex.Observable

interface ISearchAddressRepository {

    fun searchAddress(rowLimit: Int, address: String): Observable<List<AddressesSuggestions>>

    fun getAddrCandidates(addressesSuggestions: AddressesSuggestions): Observable<AddressCandidate>

    fun saveDefaultAddress(addressCandidate: AddressCandidate): Observable<Unit>

    fun getDefaultAddress(): Observable<AddressCandidate>

    fun isDefaultAddress(): Observable<Boolean>

    fun removeDefaultAddress(): Observable<Boolean>
}
