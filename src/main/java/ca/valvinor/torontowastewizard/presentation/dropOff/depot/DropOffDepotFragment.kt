/*
 * Shows the list of drop-off depots as markers on a map and as rows in a list, and opens a depot's
 * detail screen when a row or a marker's info window is tapped. Dagger injection in onCreateView
 * supplies the adapter and presenter, which onViewCreated then needs in a fixed order: set up the
 * list, attach the view, then request the data. The presenter calls back into
 * displayDropOffDepotList, which hands the same list to both the map and the adapter.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.model.DropOffDepot
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.base.BaseDropOffMapFragment
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffModule
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.adapter.DropOffDepotAdapter
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.DropOffDepotDetailActivity

import com.google.android.gms.maps.MapView
import com.mixpanel.android.mpmetrics.MixpanelAPI

import org.json.JSONObject

import javax.inject.Inject

class DropOffDepotFragment : BaseDropOffMapFragment<DropOffDepot>(), IDropOffDepotView,
    BaseRecyclerAdapter.OnItemClickListener<DropOffDepot> {

    @Inject
    lateinit var mAdapter: DropOffDepotAdapter
    @Inject
    lateinit var mPresenter: IDropOffDepotPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_drop_off_depot, container, false)
        // Injection has to happen here, before onViewCreated, because setUpView and the presenter
        // calls there use the lateinit fields.
        TorontoWasteApp[requireContext()].appComponent?.plus(DropOffModule())?.inject(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MixpanelAPI.getInstance(requireContext(), "YOUR_MIXPANEL_TOKEN").track(
            Constants.LOADED_SCREEN,
            JSONObject().put(Constants.SCREEN, Constants.SCREEN_DROP_OFF)
        )
        // The adapter must be wired before loading starts, since a result delivered to
        // displayDropOffDepotList goes straight to mAdapter.
        setUpView()
        // The view must be attached before the load request, because the presenter only reaches
        // the view through its attached reference; otherwise the result would be dropped.
        mPresenter.attachView(this)
        mPresenter.loadDropOffDepotList()
    }

    override val mapView: MapView? get() {
        // Null before onCreateView returns (the pager sets the visible hint first) and after the
        // view is destroyed.
        return view?.findViewById(R.id.drop_off_depot_map)
    }

    private fun setUpView() {
        requireView().findViewById<RecyclerView>(R.id.drop_off_depot_list).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.drop_off_depot_list)
            .layoutManager = LinearLayoutManager(requireContext())
        mAdapter.setOnItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.drop_off_depot_list).adapter = mAdapter
    }

    override fun onDestroyView() {
        // Detaching first clears the presenter's pending subscription, so no result reaches this
        // fragment after its views are gone.
        mPresenter.detachView()
        super.onDestroyView()
    }

    override fun showProgressBar() {
    }

    override fun hideProgressBar() {
    }

    /**
     * The map and the list get the same list instance, so marker order and row order match.
     */
    override fun displayDropOffDepotList(dropOffDepotList: MutableList<DropOffDepot>) {
        setMapData(dropOffDepotList)
        setViewData(dropOffDepotList)
    }

    private fun setViewData(dropOffDepotList: MutableList<DropOffDepot>) {
        mAdapter.setData(dropOffDepotList)
    }

    override fun onItemClick(item: DropOffDepot, position: Int) {
        // The context check skips the launch if the fragment is no longer attached. Only the
        // depot's name travels to the detail screen.
        context?.let { DropOffDepotDetailActivity.start(it, item) }
    }

    override fun onInfoWindowClick(item: DropOffDepot) {
        context?.let { DropOffDepotDetailActivity.start(it, item) }
    }

}
