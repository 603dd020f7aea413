package ca.valvinor.torontowastewizard.presentation.search.item

import ca.valvinor.torontowastewizard.presentation.IPresenter

/**
 * Searches the stored waste items for the attached ISearchWasteItemView.
 */
interface ISearchWasteItemPresenter : IPresenter<ISearchWasteItemView> {
    fun searchWasteItem(term: String)
}
