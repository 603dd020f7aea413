/*
 * Opens the settings screen via start with an explicit intent. The host base class adds
 * SettingsFragment on the first creation only, not after a re-creation.
 */
package ca.valvinor.torontowastewizard.presentation.settings

import android.app.Activity
import android.content.Intent

import ca.valvinor.torontowastewizard.presentation.base.FragmentHostActivity

/**
 * Shows SettingsFragment.
 */
class SettingsActivity : FragmentHostActivity() {

    override fun createFragment() = SettingsFragment()

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingsActivity::class.java))
        }
    }
}
