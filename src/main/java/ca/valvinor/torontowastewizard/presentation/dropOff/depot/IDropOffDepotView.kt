/*
 * View contract for the depot list screen, receiving the loaded depots to display.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot

import ca.valvinor.torontowastewizard.data.model.DropOffDepot
import ca.valvinor.torontowastewizard.presentation.IView

interface IDropOffDepotView : IView {
    fun displayDropOffDepotList(dropOffDepotList: MutableList<DropOffDepot>)
}
