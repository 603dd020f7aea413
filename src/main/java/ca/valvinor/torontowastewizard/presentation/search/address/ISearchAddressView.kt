package ca.valvinor.torontowastewizard.presentation.search.address

import ca.valvinor.torontowastewizard.data.model.AddressCandidate
import ca.valvinor.torontowastewizard.data.model.AddressesSuggestions
import ca.valvinor.torontowastewizard.presentation.IView

/**
 * Interface for view Search Address.
 */
interface ISearchAddressView : IView {

    /**
     * display addresses suggestion.
     */
    fun displayAddresses(items: List<AddressesSuggestions>)

    /**
     * finish activity.
     */
    fun finishActivity(address: AddressCandidate?)

    /**
     * show error message address not found.
     */
    fun showErrorMessageAddrCandidates()
}
