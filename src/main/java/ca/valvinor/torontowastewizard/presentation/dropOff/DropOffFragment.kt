/*
 * Hosts the drop-off screen: a two-page tabbed pager plus an address search bar whose chosen place
 * is pushed to the child pages. A tap on the search icon or the overlay opens
 * SearchAddressActivity for a result. onActivityResult turns the returned AddressCandidate into a
 * SearchPlace. showSearch then swaps the header to show the search bar and passes the place to
 * child fragments through setMapPlace. clearSearch undoes each visibility change and passes null.
 * All view work goes through requireView(), which throws when the fragment has no view, so these
 * methods only work while the view exists.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.model.AddressCandidate
import ca.valvinor.torontowastewizard.data.model.SearchPlace
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.base.BaseDropOffMapFragment
import ca.valvinor.torontowastewizard.presentation.search.address.SearchAddressActivity
import ca.valvinor.torontowastewizard.presentation.settings.SettingsActivity
import ca.valvinor.torontowastewizard.util.AccessibilityUtil

import com.google.android.material.tabs.TabLayout

class DropOffFragment : Fragment() {

    /**
     * Built in setUpView with childFragmentManager, so the pages it creates become child fragments
     * that setMapPlace can later find.
     */
    private var dropOffPagerAdapter: DropOffPagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_drop_off, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
    }

    private fun setUpView() {
        // Not focusable, so tapping the bar never opens a keyboard. The overlay click listener
        // below reopens the search instead, and the text is only written by showSearch and
        // clearSearch.
        requireView().findViewById<EditText>(R.id.search_bar_edit_text).isFocusable = false
        requireView().findViewById<ImageView>(R.id.drop_off_settings).setOnClickListener {
            SettingsActivity.start(requireActivity())
        }
        requireView().findViewById<ImageView>(R.id.drop_off_search).setOnClickListener {
            SearchAddressActivity.startForResult(this, REQUEST_CODE_SEARCH_ADDRESS)
        }
        requireView().findViewById<FrameLayout>(R.id.drop_off_search_overlay).setOnClickListener {
            SearchAddressActivity.startForResult(this, REQUEST_CODE_SEARCH_ADDRESS)
        }
        requireView().findViewById<ImageView>(R.id.drop_off_clear).setOnClickListener {
            clearSearch()
        }
        // Tab titles come from the adapter's getPageTitle; the TabLayout fills its tabs once the
        // pager's adapter is set two lines below.
        requireView().findViewById<TabLayout>(R.id.drop_off_tab_layout).setupWithViewPager(requireView().findViewById(R.id.drop_off_view_pager))
        dropOffPagerAdapter = DropOffPagerAdapter(context, childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.drop_off_view_pager).adapter = dropOffPagerAdapter
        requireView().findViewById<ViewPager>(R.id.drop_off_view_pager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Spoken each time a page becomes selected, whether by swipe or tab tap, so
                // screen-reader users hear the change.
                requireView().findViewById<ViewPager>(R.id.drop_off_view_pager).announceForAccessibility(getString(R.string.selected_talkback))
            }
        })
        setColorsForAccessibilityInversionMode()
    }

    private fun setColorsForAccessibilityInversionMode() {
        // In inversion mode, both unselected and selected tab text are set to white, so the two
        // states are no longer told apart by colour.
        if (AccessibilityUtil.isInversionModeEnabled(context)) {
            requireView().findViewById<TabLayout>(R.id.drop_off_tab_layout).setTabTextColors(Color.WHITE, Color.WHITE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result that carries data and matches this fragment's own request code
        // is handled. A cancelled search leaves the current search state as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SEARCH_ADDRESS && data != null) {
            val searchPlace = data.getSerializableExtra(Constants.EXTRA_ADDRESS) as AddressCandidate
            // Missing candidate fields fall back to defaults: a null ADDRESS_FULL becomes an empty
            // address, and a null LATITUDE or LONGITUDE becomes 0.0. So a candidate with only an
            // address yields SearchPlace(address, 0.0, 0.0).
            val place = SearchPlace(searchPlace.ADDRESS_FULL ?: "", searchPlace.LATITUDE
                    ?: 0.0, searchPlace.LONGITUDE ?: 0.0)
            showSearch(place)
        }
    }

    /**
     * Shows the search bar, overlay and clear button, and hides the title, search icon and search
     * word. It then fills the bar and hands the place to the pages. clearSearch reverses exactly
     * these six visibility changes.
     */
    private fun showSearch(searchPlace: SearchPlace) {
        requireView().findViewById<View>(R.id.drop_off_search_bar).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.drop_off_search_overlay).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.drop_off_clear).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.drop_off_title).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.drop_off_search).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.drop_off_search_word).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.search_bar_edit_text).setText(searchPlace.address)

        setMapPlace(searchPlace)
    }

    /**
     * Reverses each visibility change made by showSearch, empties the bar, and forwards null to
     * the pages in place of a searched place.
     */
    private fun clearSearch() {
        requireView().findViewById<View>(R.id.drop_off_search_bar).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.drop_off_search_overlay).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.drop_off_clear).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.drop_off_title).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.drop_off_search).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.drop_off_search_word).visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.search_bar_edit_text).text.clear()

        setMapPlace(null)
    }

    /**
     * Only child fragments currently held by childFragmentManager that are BaseDropOffMapFragment
     * instances receive the place. A page the pager has not yet created gets nothing from this
     * call.
     */
    private fun setMapPlace(searchPlace: SearchPlace?) {
        childFragmentManager.fragments.forEach {
            if (it is BaseDropOffMapFragment<*>) {
                it.setMapPlace(searchPlace)
            }
        }
    }

    companion object {
        /**
         * Matched in onActivityResult so that only this screen's address-search result is acted
         * on.
         */
        private const val REQUEST_CODE_SEARCH_ADDRESS = 1000
    }
}
