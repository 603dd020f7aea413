/*
 * Callback through which an address adapter reports the tapped suggestion.
 */
package ca.valvinor.torontowastewizard.presentation.search.adapter

import ca.valvinor.torontowastewizard.data.model.AddressesSuggestions

interface ISearchAddressListener {
    fun onAddressSelected(addressesSuggestions: AddressesSuggestions?)
}
