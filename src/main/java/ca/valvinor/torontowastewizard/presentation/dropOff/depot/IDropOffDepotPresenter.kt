/*
 * Presenter contract for the depot list screen, adding a single load request.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot

import ca.valvinor.torontowastewizard.presentation.IPresenter

interface IDropOffDepotPresenter : IPresenter<IDropOffDepotView> {
    fun loadDropOffDepotList()
}
