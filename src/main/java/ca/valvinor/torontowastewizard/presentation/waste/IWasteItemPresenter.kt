package ca.valvinor.torontowastewizard.presentation.waste

import ca.valvinor.torontowastewizard.presentation.IPresenter

/**
 * Neither load returns a value. Results arrive through the attached IWasteItemView's callbacks.
 */
interface IWasteItemPresenter : IPresenter<IWasteItemView>
{
    /**
     * Fetches a waste item by name
     */
    fun loadWasteItem(wasteItemName: String)

    /**
     * Fetches an image for a waste item by filename
     */
    fun loadWasteItemImage(imageName: String)
}
