/*
 * Contract for a view that shows one loaded drop-off depot, on top of IView's members.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail

import ca.valvinor.torontowastewizard.data.model.DropOffDepot
import ca.valvinor.torontowastewizard.presentation.IView

interface IDropOffDepotDetailView : IView {

    fun displayDropOffDepotDetail(dropOffDepot: DropOffDepot)
}
