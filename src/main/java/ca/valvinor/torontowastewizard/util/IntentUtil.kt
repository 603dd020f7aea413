/*
 * Opens external screens: map directions, a web page, the location settings or the phone dialer.
 * Each builds an intent and hands it to safeStartIntent, so a failed start is logged and never
 * thrown to the caller.
 */
package ca.valvinor.torontowastewizard.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log

object IntentUtil {
    /**
     * The daddr parameter gives the coordinates as the destination, leaving the starting point to
     * the maps app.
     */
    fun openGoogleMapDirection(context: Context, latitude: Double, longitude: Double) =
        safeStartIntent(
            context, Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=$latitude,$longitude"))
        )

    fun openExternalWebsite(context: Context, url: String) =
        safeStartIntent(
            context, Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )

    fun openSystemLocationSettings(context: Context) =
        safeStartIntent(
            context, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        )

    /**
     * ACTION_DIAL only pre-fills the dialer, so no call is placed without the user.
     */
    fun callPhoneNumber(context: Context, phoneNumber: String) =
        safeStartIntent(
            context, Intent(
                Intent.ACTION_DIAL, Uri.fromParts(
                    "tel", phoneNumber, null
                )
            )
        )

    // Logs instead of crashing when the intent cannot be started
    private fun safeStartIntent(context: Context, intent: Intent) =
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e("IntentUtil", "safeStartIntent: ", e)
        }
}
