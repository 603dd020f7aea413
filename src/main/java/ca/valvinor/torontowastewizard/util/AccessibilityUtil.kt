/*
 * Reports whether the display inversion setting is on, falling back to the system high-contrast
 * value when the secure setting is absent.
 */
package ca.valvinor.torontowastewizard.util

import android.content.Context
import android.provider.Settings

object AccessibilityUtil {
    private const val SETTINGS_CONTRAST_NAME = "high_contrast"
    fun isInversionModeEnabled(context: Context?) =
            (try {
                Settings.Secure.getInt(context?.contentResolver, "accessibility_display_inversion_enabled")
            } catch (e: Settings.SettingNotFoundException) {
                // A missing high-contrast value defaults to 0, which counts as off.
                Settings.System.getInt(context?.contentResolver, SETTINGS_CONTRAST_NAME, 0)
            } == 1)
}
