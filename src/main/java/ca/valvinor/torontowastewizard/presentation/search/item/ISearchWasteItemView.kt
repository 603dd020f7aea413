/*
 * The view side of item search: it receives the matching waste items to list.
 */
package ca.valvinor.torontowastewizard.presentation.search.item

import ca.valvinor.torontowastewizard.data.model.WasteItem
import ca.valvinor.torontowastewizard.presentation.IView

interface ISearchWasteItemView : IView {
    fun displaySearchWasteItemList(wasteItemList: List<WasteItem>)
}
