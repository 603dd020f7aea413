/*
 * Reports whether the GPS provider is enabled.
 */
package ca.valvinor.torontowastewizard.util

import android.content.Context
import android.location.LocationManager

object LocationUtil {

    fun checkLocationService(context: Context): Boolean {
        // A missing location service yields false rather than an exception.
        val locationManager: LocationManager? = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }
}
