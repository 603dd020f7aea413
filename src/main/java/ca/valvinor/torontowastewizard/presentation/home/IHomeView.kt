/*
 * Home view contract: inherited view callbacks plus receiving the popular items list.
 */
package ca.valvinor.torontowastewizard.presentation.home

import ca.valvinor.torontowastewizard.data.model.WasteItem
import ca.valvinor.torontowastewizard.presentation.IView

interface IHomeView : IView {

    fun displayPopularWasteItemList(wasteItemList: List<WasteItem>)
}
