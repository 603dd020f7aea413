package ca.valvinor.torontowastewizard.data.repository

import android.graphics.Bitmap
import ca.valvinor.torontowastewizard.data.api.APIHelper
import io.reactivex.Observable

class ImageRepository(private val apiHelper: APIHelper) {
    /**
     * Emits a nullable Bitmap, so subscribers must handle a missing image.
     */
    fun loadWasteItemImage(imageName: String): Observable<Bitmap?> {
        return apiHelper.getImage(imageName)
    }
}
