/*
 * Opens the donation-type filter screen through start, which launches this activity with an
 * explicit intent. FragmentHostActivity adds the fragment from createFragment on the first
 * creation only.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot_filter

import android.app.Activity
import android.content.Intent

import ca.valvinor.torontowastewizard.presentation.base.FragmentHostActivity

/**
 * Shows DropOffFilterDepotFragment, the donation-type filters of the donation-centre list.
 */
class DropOffFilterDepotActivity : FragmentHostActivity() {

    override fun createFragment() = DropOffFilterDepotFragment()

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DropOffFilterDepotActivity::class.java))
        }
    }
}
