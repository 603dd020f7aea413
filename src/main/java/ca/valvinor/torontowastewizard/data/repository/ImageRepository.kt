package ca.valvinor.torontowastewizard.data.repository

import android.graphics.Bitmap
import ca.valvinor.torontowastewizard.data.api.APIHelper
import io.reactivex.Observable

class ImageRepository(private val apiHelper: APIHelper) {
    /**
     * A missing image reaches subscribers as an error, not as a null Bitmap.
     */
    fun loadWasteItemImage(imageName: String): Observable<Bitmap> {
        return apiHelper.getImage(imageName)
    }
}
