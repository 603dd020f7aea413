/*
 * Subcomponent built from SearchModule that fills the injected fields of the address search and
 * waste item search activities.
 */
package ca.valvinor.torontowastewizard.presentation.search.dagger

import ca.valvinor.torontowastewizard.presentation.search.address.SearchAddressActivity
import ca.valvinor.torontowastewizard.presentation.search.item.SearchWasteItemActivity

import dagger.Subcomponent

@Subcomponent(modules = [SearchModule::class])
interface SearchComponent {

    fun inject(target: SearchAddressActivity)

    fun inject(target: SearchWasteItemActivity)
}
