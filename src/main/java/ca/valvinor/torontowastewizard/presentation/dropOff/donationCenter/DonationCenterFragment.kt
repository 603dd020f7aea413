/*
 * Shows donation centers both as map markers and as a list, and lets the user narrow both by
 * donation type. The views are wired first, and only then is the presenter attached and asked to
 * load; its result arrives in displayDonationCenterList, which feeds the map, the list adapter and
 * the type adapter. Filter state lives in the injected DonationTypeAdapter: the add-filters button
 * opens the filter screen, and the listener registered in setUpView narrows or restores markers
 * and rows when the filters change. Tapping a row or a marker's info window opens that center's
 * detail screen.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.enums.DonationType
import ca.valvinor.torontowastewizard.data.model.DonationCenter
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.base.BaseDropOffMapFragment
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffModule
import ca.valvinor.torontowastewizard.presentation.dropOff.depot_filter.DropOffFilterDepotActivity
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.adapter.DonationCentrePlacesAdapter
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.adapter.DonationTypeAdapter
import ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.details.DonationCenterDetailActivity
import ca.valvinor.torontowastewizard.util.AccessibilityUtil
import com.google.android.gms.maps.MapView
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import javax.inject.Inject

class DonationCenterFragment :
    BaseDropOffMapFragment<DonationCenter>(),
    IDonationCenterView,
    BaseRecyclerAdapter.OnItemClickListener<DonationCenter> {

    /**
     * Attached in onViewCreated and detached in onDestroyView, so its callbacks reach this
     * fragment only while a view exists.
     */
    @Inject
    lateinit var mPresenter: IDonationCenterPresenter

    @Inject
    lateinit var mDonationCentreAdapter: DonationCentrePlacesAdapter

    /**
     * Source of the selected donation types. getFilters feeds both the list filter and
     * shouldHideMarker, and containFilters picks the branch the change listener takes.
     */
    @Inject
    lateinit var mDonationTypeAdapter: DonationTypeAdapter
    private var accessibilityManager: AccessibilityManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_donation_center, container, false)
        // appComponent must be non-null, or inject is skipped and the first use of any lateinit
        // field throws.
        TorontoWasteApp.get(requireContext()).appComponent?.plus(DropOffModule())?.inject(this)
        accessibilityManager =
            activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        // The views and listeners are set up before the presenter is attached and asked to load,
        // so displayDonationCenterList finds the list adapter already on its RecyclerView.
        mPresenter.attachView(this)
        mPresenter.loadDonationCenterList()
    }

    override fun getUserVisibleHint(): Boolean {
        // Every call to this getter records a loaded-screen event for the donation center screen,
        // then returns the inherited value unchanged.
        val mixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN")
        mixpanel.track(Constants.LOADED_SCREEN, JSONObject().put(Constants.SCREEN, Constants.SCREEN_DONATION_CENTER))
        return super.getUserVisibleHint()
    }

    override val mapView: MapView? get() {
        // Looked up on each read, so it is null before the view exists and after it is destroyed.
        return view?.findViewById(R.id.donation_center_map)
    }

    private fun setUpView() {
        requireView().findViewById<RecyclerView>(R.id.donation_center_list).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.donation_center_list).layoutManager =
                LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.donation_center_list).adapter = mDonationCentreAdapter
        requireView().findViewById<Button>(R.id.donation_center_clear_filter).setOnClickListener {
            // Clearing hides this button and resets the marker filter right here, not through the
            // change listener's else branch.
            mDonationTypeAdapter.clearFilters()
            requireView().findViewById<Button>(R.id.donation_center_clear_filter).visibility = View.GONE
            clearMarkerFilter()
        }

        requireView().findViewById<Button>(R.id.button_add_filters).setOnClickListener {
            // Skipped when the fragment has no activity.
            activity?.let {
                DropOffFilterDepotActivity.start(it)
            }
        }

        setColorsForAccessibilityInversionMode()

        // Runs on each filter change. With filters active, markers and rows are narrowed, the clear
        // button shows, and the button shows change_filters on a black background. Otherwise both
        // are restored and it shows add_filters on yellow.
        mDonationTypeAdapter.listenChanges {
            if (mDonationTypeAdapter.containFilters()) {
                filterMarkers()
                filterList()
                requireView().findViewById<Button>(R.id.donation_center_clear_filter).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.button_add_filters).text =
                    getString(R.string.change_filters)
                requireView().findViewById<Button>(R.id.button_add_filters).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.background_round_corner_black)
            } else {
                clearMarkerFilter()
                clearListFilter()
                requireView().findViewById<Button>(R.id.button_add_filters).text =
                    getString(R.string.add_filters)
                requireView().findViewById<Button>(R.id.button_add_filters).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.background_round_corner_yellow)
            }
        }
    }

    private fun clearListFilter() {
        mDonationCentreAdapter.clearFilter()
    }

    private fun filterList() {
        // The list is narrowed with the same selected types that shouldHideMarker checks, so rows
        // and markers agree.
        mDonationCentreAdapter.filterList(mDonationTypeAdapter.getFilters())
    }

    override fun onDestroyView() {
        // Detaching before super lets the presenter dispose a pending load, so no result reaches
        // this fragment after its view is gone.
        mPresenter.detachView()
        super.onDestroyView()
    }

    override fun showProgressBar() {

    }

    override fun hideProgressBar() {

    }

    override fun displayDonationCenterList(donationCenterList: List<DonationCenter>) {
        setMapData(donationCenterList)
        setListData(donationCenterList)
        setViewData()
    }

    private fun setListData(donationCenterList: List<DonationCenter>) {
        // Row clicks are forwarded to onItemClick below, which opens the detail screen; the
        // listener is set again on every delivery.
        mDonationCentreAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<DonationCenter> {
            override fun onItemClick(item: DonationCenter, position: Int) {
                this@DonationCenterFragment.onItemClick(item, position)
            }

        })
        mDonationCentreAdapter.setData(donationCenterList)
    }

    private fun setViewData() {
        // Every DonationType is reloaded into the type adapter each time a center list arrives.
        mDonationTypeAdapter.setData(DonationType.values())
    }

    override fun onItemClick(item: DonationCenter, position: Int) {
        activity?.let {
            DonationCenterDetailActivity.start(it, item)
        }
    }

    /**
     * A center stays visible as soon as it offers any selected type; only when none match is the
     * result containFilters(). With filters {A, B}, a center offering B returns false inside the
     * loop and a center offering neither returns true. With no filters the loop never runs, and
     * false keeps every marker.
     */
    override fun shouldHideMarker(data: DonationCenter): Boolean {
        for (type in mDonationTypeAdapter.getFilters()) {
            if (data.containDonationType(type)) {
                return false
            }
        }
        return mDonationTypeAdapter.containFilters()
    }

    override fun onInfoWindowClick(item: DonationCenter) {
        // A marker's info window opens the same detail screen as a list row.
        activity?.let { DonationCenterDetailActivity.start(it, item) }
    }

    private fun activateTalkBackFeedback(item: DonationType) {
        if (accessibilityManager != null && accessibilityManager!!.isEnabled) {
            val event =
                AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            var state: String?
            if (mDonationTypeAdapter.getFilters().contains(item)) {
                state = context?.getString(R.string.selected_talkback)
            } else {
                state = context?.getString(R.string.unselected_talkback)
            }
            event.text.add(
                "${context?.getString(item.nameRes)} $state"
            )
            accessibilityManager!!.interrupt()
            accessibilityManager!!.sendAccessibilityEvent(event)
        }
    }

    private fun setColorsForAccessibilityInversionMode() {
        // Only in inversion mode is the title's color forced to black; otherwise the layout's
        // color is kept.
        if (AccessibilityUtil.isInversionModeEnabled(context)) {
            requireView().findViewById<TextView>(R.id.filter_title).setTextColor(Color.BLACK)
        }
    }

}
