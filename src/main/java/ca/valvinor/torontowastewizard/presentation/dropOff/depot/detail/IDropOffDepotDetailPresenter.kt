/*
 * Contract for a presenter that loads one drop-off depot's details by name.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail

import ca.valvinor.torontowastewizard.presentation.IPresenter

interface IDropOffDepotDetailPresenter : IPresenter<IDropOffDepotDetailView> {

    fun loadDropOffDepotDetail(dropOffDepotName: String)
}
