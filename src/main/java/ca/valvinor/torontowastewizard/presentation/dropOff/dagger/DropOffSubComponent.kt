/*
 * Declares the Dagger subcomponent that combines DropOffModule with its parent's bindings and
 * fills the injected members of the drop-off screens.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.dagger

import ca.valvinor.torontowastewizard.presentation.dropOff.DropOffFragment
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.DropOffDepotFragment
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.DropOffDepotDetailActivity
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.accepted.AcceptedCategoryActivity
import ca.valvinor.torontowastewizard.presentation.dropOff.depot_filter.DropOffFilterDepotFragment
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.DonationCenterFragment
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.details.DonationCenterDetailActivity

import dagger.Subcomponent

@Subcomponent(modules = [
    DropOffModule::class
])
interface DropOffSubComponent {
    /**
     * Each overload takes one concrete screen type, and that parameter type selects the overload.
     * A screen calls it with itself to have its injected fields filled from this graph, including
     * the presenters and adapters from DropOffModule.
     */
    fun inject(fragment: DropOffFragment)

    fun inject(fragment: DropOffDepotFragment)

    fun inject(fragment: DropOffDepotDetailActivity)

    fun inject(fragment: AcceptedCategoryActivity)

    fun inject(fragment: DropOffFilterDepotFragment)

    fun inject(fragment: DonationCenterFragment)

    fun inject(fragment: DonationCenterDetailActivity)
}
