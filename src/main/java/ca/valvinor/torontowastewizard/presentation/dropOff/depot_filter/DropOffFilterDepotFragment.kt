/*
 * Presents every DonationType in a two-column grid where taps toggle types in a pending selection
 * held by the injected DonationTypeAdapter. Each tap updates that cache, announces the type's new
 * state to TalkBack and refreshes the count on the apply button. Apply calls applyFilters and goes
 * back, the close icon goes back without it, and reset empties the cache, applies, and refreshes
 * the count. Injection in onCreateView must happen before onViewCreated calls setupView, which is
 * the first code to touch the lateinit adapter.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot_filter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.enums.DonationType
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffModule
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.adapter.DonationTypeAdapter
import ca.valvinor.torontowastewizard.util.AccessibilityUtil
import javax.inject.Inject

class DropOffFilterDepotFragment : Fragment(),
    BaseRecyclerAdapter.OnItemClickListener<DonationType> {

    @Inject
    lateinit var mDonationTypeAdapter: DonationTypeAdapter
    /**
     * Null when no activity is attached at creation, because the safe call and the nullable cast
     * both yield null; announcements are then skipped.
     */
    private var accessibilityManager: AccessibilityManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_donation_center_filters, container, false)
        // appComponent must be non-null here: otherwise the safe calls skip inject, and
        // setupView's first use of the lateinit adapter throws.
        TorontoWasteApp.get(requireContext()).appComponent?.plus(DropOffModule())
            ?.inject(this)
        accessibilityManager =
            activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        requireView().findViewById<TextView>(R.id.action_bar_title).setText(R.string.dropoff_filters_title)
        requireView().findViewById<RecyclerView>(R.id.donation_centres_filters).setHasFixedSize(true)
        // Two cells per row, so 5 types fill 3 rows, with one cell in the last.
        requireView().findViewById<RecyclerView>(R.id.donation_centres_filters).layoutManager =
            GridLayoutManager(requireContext(), DONATION_CENTER_COUNT_PER_LINE)
        mDonationTypeAdapter.setOnItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.donation_centres_filters).adapter = mDonationTypeAdapter
        mDonationTypeAdapter.setData(DonationType.values())
        // Runs after setData and before the label below reads getFiltersCache().size, so the first
        // count shown reflects what it sets.
        mDonationTypeAdapter.setFilters()

        setColorsForAccessibilityInversionMode()

        requireView().findViewById<Button>(R.id.button_apply_filters).text =
            getString(
                R.string.donation_center_apply_filters,
                mDonationTypeAdapter.getFiltersCache().size
            )

        requireView().findViewById<Button>(R.id.button_apply_filters).setOnClickListener {
            // applyFilters is called before going back; the close icon below goes back without
            // calling it.
            mDonationTypeAdapter.applyFilters()
            activity?.onBackPressed()
        }

        requireView().findViewById<ImageView>(R.id.filters_close).setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.donation_centres_types_reset).setOnClickListener {
            // The cache is emptied before applyFilters runs, so the apply step sees an empty
            // selection, and the label recomputed after both shows the size after the clear.
            mDonationTypeAdapter.clearCache()
            mDonationTypeAdapter.applyFilters()
            requireView().findViewById<Button>(R.id.button_apply_filters).text =
                getString(
                    R.string.donation_center_apply_filters,
                    mDonationTypeAdapter.getFiltersCache().size
                )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Whatever is left in the cache is dropped when the screen closes, whether or not it was
        // applied.
        mDonationTypeAdapter.clearCache()
    }

    private fun activateTalkBackFeedback(item: DonationType) {
        // Announces the tapped type's name with a selected or unselected state; membership is
        // checked in filtersCache, which the tap has just changed.
        if (accessibilityManager != null && accessibilityManager!!.isEnabled) {
            val event =
                AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            var state: String?
            if (mDonationTypeAdapter.getFiltersCache().contains(item)) {
                state = context?.getString(R.string.selected_talkback)
            } else {
                state = context?.getString(R.string.unselected_talkback)
            }
            event.text.add(
                "${context?.getString(item.nameRes)} $state"
            )
            // interrupt cuts off feedback still being spoken, so this announcement is not queued
            // behind an earlier tap's.
            accessibilityManager!!.interrupt()
            accessibilityManager!!.sendAccessibilityEvent(event)
        }
    }

    private fun setColorsForAccessibilityInversionMode() {
        if (AccessibilityUtil.isInversionModeEnabled(context)) {
            requireView().findViewById<TextView>(R.id.filter_title).setTextColor(Color.BLACK)
        }
    }

    override fun onItemClick(item: DonationType, position: Int) {
        // The cache changes first, so the announcement and the count label both read the new
        // selection; if this tap adds a type to a cache of 2, the label shows 3.
        mDonationTypeAdapter.changeFilters(item)
        activateTalkBackFeedback(item)

        requireView().findViewById<Button>(R.id.button_apply_filters).text =
            getString(
                R.string.donation_center_apply_filters,
                mDonationTypeAdapter.getFiltersCache().size
            )
    }

    companion object {
        const val DONATION_CENTER_COUNT_PER_LINE = 2
    }
}
