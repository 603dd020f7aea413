/*
 * Supplies the two drop-off pages to the pager: position 0 is a DropOffDepotFragment and position
 * 1 is a DonationCenterFragment, each titled from a string resource.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.DropOffDepotFragment
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.DonationCenterFragment

class DropOffPagerAdapter(private val context: Context?, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    override fun getCount(): Int {
        return PAGE_COUNT
    }

    /**
     * getCount limits positions to 0 and 1, so the plain Fragment branch is only there to make the
     * when exhaustive.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> DropOffDepotFragment()
            1 -> DonationCenterFragment()
            else -> Fragment()
        }
    }

    /**
     * Titles are null when the adapter was built with a null context.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context?.getString(R.string.drop_off_depot_title)
            1 -> context?.getString(R.string.donation_center_title)
            else -> null
        }
    }

    companion object {
        private const val PAGE_COUNT = 2
    }
}
