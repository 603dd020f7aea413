/*
 * Defines what the search-address screen asks of its presenter: run a search, resolve a chosen
 * suggestion into address candidates, and load or read a default address. It extends IPresenter
 * bound to ISearchAddressView.
 */
package ca.valvinor.torontowastewizard.presentation.search.address

import ca.valvinor.torontowastewizard.data.model.AddressCandidate
import ca.valvinor.torontowastewizard.data.model.AddressesSuggestions
import ca.valvinor.torontowastewizard.presentation.IPresenter

/**
 * Interface for Presenter Search Address.
 */
interface ISearchAddressPresenter : IPresenter<ISearchAddressView> {
    /**
     * search address.
     */
    fun search(address: String, isForCollectionSchedule: Boolean)

    /**
     * get address candidates.
     */
    fun getAddrCandidates(addressesSuggestions: AddressesSuggestions)

    /**
     * load default address.
     */
    fun loadDefaultAddress()

    fun getDefaultAddress(): AddressCandidate?
}
