/*
 * Implements address search over the Toronto map API and DbHelper, moving work to the IO scheduler
 * and delivering it on the Android main thread. A search returns suggestion rows. Resolving a
 * suggestion fetches candidates by its KEYSTRING, stores the first one as a non-default address,
 * and emits it. The default-address calls pass straight through to DbHelper.
 */
package ca.valvinor.torontowastewizard.data.repository.searchAddress

import ca.valvinor.torontowastewizard.data.api.torontoMap.APIMapService
import ca.valvinor.torontowastewizard.data.database.DbHelper
import ca.valvinor.torontowastewizard.data.model.AddressCandidate
import ca.valvinor.torontowastewizard.data.model.AddressesSuggestions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchAddressRepository(private val mTorontoMapAPI: APIMapService, private val myDBHelper: DbHelper) : ISearchAddressRepository {

    override fun searchAddress(rowLimit: Int, address: String): Observable<List<AddressesSuggestions>> {
        return mTorontoMapAPI.getAddrSuggestions(rowLimit, address)
                .flatMap { addressSuggestions -> Observable.just    (addressSuggestions.result.rows) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getAddrCandidates(addressesSuggestions: AddressesSuggestions): Observable<AddressCandidate> {
        return mTorontoMapAPI.getAddrCandidates(addressesSuggestions.KEYSTRING)
                .flatMap { addrCandidate ->
                    if (addrCandidate.result.rows.isEmpty())
                        // When there are no candidate rows, the stream ends with a plain
                        // Throwable, so subscribers must handle onError rather than expect an
                        // empty value.
                        Observable.error(Throwable())
                    else {
                        // Only the first row is stored and emitted, and any further rows are
                        // dropped. saveDefaultAddress passes true for this same flag.
                        myDBHelper.saveAddress(addrCandidate.result.rows[0], false)
                        Observable.just(addrCandidate.result.rows[0])
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun saveDefaultAddress(addressCandidate: AddressCandidate): Observable<Unit> {
        // The write happens at call time on the caller's thread. The schedulers below only affect
        // when the Unit is emitted.
        myDBHelper.saveAddress(addressCandidate, true)
        return Observable.just(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getDefaultAddress(): Observable<AddressCandidate> {
        return myDBHelper.getDefaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun isDefaultAddress(): Observable<Boolean> {
        return myDBHelper.isDefaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun removeDefaultAddress(): Observable<Boolean> {
        return myDBHelper.removeDefaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
