/*
 * Turns vector drawables into map marker descriptors and caches one per pin type. getMapPin
 * returns the cached descriptor, or else draws the drawable into a bitmap through
 * getBitmapFromVectorDrawable, wraps it and stores the result.
 */
package ca.valvinor.torontowastewizard.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.collection.LruCache
import androidx.core.content.ContextCompat

import ca.valvinor.torontowastewizard.R

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object GoogleMapUtil {
    /**
     * The capacity equals the number of pin types, so every type fits and none is evicted.
     */
    private val pinCache = LruCache<MapPinType, BitmapDescriptor>(
        MapPinType.values().size
    )

    fun getMapPin(context: Context, type: MapPinType): BitmapDescriptor = pinCache.get(type) ?: run {
        BitmapDescriptorFactory.fromBitmap(getBitmapFromVectorDrawable(context, type.iconRes)).also {
            pinCache.put(type, it)
        }
    }

    private fun getBitmapFromVectorDrawable(context: Context, drawableRes: Int): Bitmap {
        // A drawable that cannot be loaded skips this block and throws IllegalArgumentException.
        ContextCompat.getDrawable(context, drawableRes)?.apply {
            val bitmap = Bitmap.createBitmap(
                intrinsicWidth, intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            // A drawable's bounds start empty, so without this call it would draw nothing onto the
            // bitmap.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            draw(Canvas(bitmap))

            return bitmap
        } ?: throw IllegalArgumentException("Cannot create google map pin bitmap from vector drawable")
    }

    enum class MapPinType(val iconRes: Int) {
        NORMAL(R.drawable.vc_map_pin),
        SELECTED(R.drawable.vc_map_pin_selected),
        PLACE(R.drawable.vc_map_pin_place)
    }
}
