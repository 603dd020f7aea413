package ca.valvinor.torontowastewizard.presentation.waste

import android.graphics.Bitmap

import ca.valvinor.torontowastewizard.data.model.WasteItem
import ca.valvinor.torontowastewizard.presentation.IView

/**
 * WasteItemPresenter makes every call here on the main thread, so implementations can touch
 * widgets directly.
 */
interface IWasteItemView : IView
{
    /**
     * Displays metadata information about the waste item
     */
    fun displayWasteItem(wasteItem: WasteItem)

    /**
     * Displays an image for the waste item
     */
    fun displayWasteItemImage(bitmap: Bitmap)

    /**
     * Displays no image for the waste item
     */
    fun noWasteItemImage()
}
