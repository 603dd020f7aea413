/*
 * Detail screen for a single depot: a lite map, the name, instructions and address, opening hours,
 * and a two-column grid of accepted categories. Only the depot's name arrives in the intent. The
 * injected presenter loads the full depot by that name and calls displayDropOffDepotDetail, which
 * fills the map, the text views and both adapters. The base activity calls onCreateView before
 * onViewCreated, so injection is already done when the lists are set up and the presenter is
 * attached. Tapping a category opens its own screen, and the direction button and address copy
 * icon act on the loaded depot.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.enums.DropOffDepotAcceptedCategory
import ca.valvinor.torontowastewizard.data.model.DropOffDepot
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.base.BaseLiteMapActivity
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffModule
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.accepted.AcceptedCategoryActivity
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.adapter.AcceptedCategoryAdapter
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.adapter.OperationHourAdapter
import ca.valvinor.torontowastewizard.util.IntentUtil
import ca.valvinor.torontowastewizard.util.StringUtil

import com.google.android.gms.maps.MapView
import com.mixpanel.android.mpmetrics.MixpanelAPI

import org.json.JSONObject

import javax.inject.Inject

class DropOffDepotDetailActivity : BaseLiteMapActivity<DropOffDepot>(), IDropOffDepotDetailView,
    BaseRecyclerAdapter.OnItemClickListener<DropOffDepotAcceptedCategory> {

    @Inject
    lateinit var mPresenter: IDropOffDepotDetailPresenter
    @Inject
    lateinit var mOperationHourAdapter: OperationHourAdapter
    @Inject
    lateinit var mAcceptedCategoryAdapter: AcceptedCategoryAdapter

    override fun onCreateView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_drop_off_depot_detail)
        // This must come before onViewCreated, which uses the injected presenter and adapters.
        TorontoWasteApp[this].appComponent?.plus(DropOffModule())?.inject(this)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN").track(
            Constants.LOADED_SCREEN,
            JSONObject().put(Constants.SCREEN, Constants.SCREEN_DEPOT_DETAILS)
        )
        setUpView()
        mPresenter.attachView(this)
        // The cast throws if the extra is missing, so this activity has to be launched through
        // start, which always puts the name.
        mPresenter.loadDropOffDepotDetail(intent.getStringExtra(EXTRA_DROP_OFF_DEPOT_NAME) as String)
    }

    /**
     * The base activity uses this view as the map that setMapData draws on.
     */
    override fun getMapView(): MapView {
        return findViewById(R.id.depot_detail_map)
    }

    private fun setUpView() {
        findViewById<ImageView>(R.id.action_bar_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.action_bar_title).setText(R.string.drop_off_depot_detail_title)

        // With nested scrolling off, the list does not take scroll gestures for itself.
        findViewById<RecyclerView>(R.id.depot_detail_operation_hours_list).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.depot_detail_operation_hours_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.depot_detail_operation_hours_list).adapter = mOperationHourAdapter

        findViewById<RecyclerView>(R.id.depot_detail_accepted_categories_list).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.depot_detail_accepted_categories_list).setHasFixedSize(true)
        // Two columns, so for example five accepted categories fill three rows, with the last row
        // half empty.
        findViewById<RecyclerView>(R.id.depot_detail_accepted_categories_list).layoutManager = GridLayoutManager(this, 2)
        mAcceptedCategoryAdapter.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.depot_detail_accepted_categories_list).adapter = mAcceptedCategoryAdapter
    }

    override fun onDestroy() {
        // Clearing the presenter here means a load still in progress does not call back into a
        // destroyed activity.
        mPresenter.detachView()
        super.onDestroy()
    }

    override fun showProgressBar() {
    }

    override fun hideProgressBar() {
    }

    override fun displayDropOffDepotDetail(dropOffDepot: DropOffDepot) {
        setMapData(dropOffDepot)
        setViewData(dropOffDepot)
    }

    private fun setViewData(dropOffDepot: DropOffDepot) {
        // The listener captures this depot, so the direction button does nothing until data has
        // been displayed, and a later display replaces the target.
        findViewById<Button>(R.id.depot_detail_direction).setOnClickListener {
            IntentUtil.openGoogleMapDirection(this, dropOffDepot.latitude, dropOffDepot.longitude)
        }
        findViewById<TextView>(R.id.depot_detail_name).text = dropOffDepot.name
        findViewById<TextView>(R.id.depot_detail_instructions).text = dropOffDepot.instructions
        findViewById<TextView>(R.id.depot_detail_address).text = dropOffDepot.fullAddress
        // The copy icon is made visible only here, once there is an address to copy.
        findViewById<ImageView>(R.id.depot_detail_address_copy).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.depot_detail_address_copy).setOnClickListener {
            // copyString reports success or failure, and the toast shown depends on that result.
            val success = StringUtil.copyString(this, dropOffDepot.fullAddress)
            if (success)
                Toast.makeText(this, R.string.address_copy_succeeded, Toast.LENGTH_SHORT).show()
            else
                Toast.makeText(this, R.string.address_copy_failed, Toast.LENGTH_SHORT).show()
        }

        // Both adapters receive the whole depot and build their own rows from it.
        mOperationHourAdapter.setDropOffDepot(dropOffDepot)
        mAcceptedCategoryAdapter.setDropOffDepot(dropOffDepot)
    }

    override fun onItemClick(item: DropOffDepotAcceptedCategory, position: Int) {
        AcceptedCategoryActivity.start(this, item)
    }

    companion object {
        private const val EXTRA_DROP_OFF_DEPOT_NAME = "drop_off_depot_name"

        /**
         * Only the name is passed; the detail presenter uses it to look the depot up again, so any
         * other field of the given object is ignored.
         */
        fun start(context: Context, dropOffDepot: DropOffDepot) {
            context.startActivity(Intent(context, DropOffDepotDetailActivity::class.java).apply {
                putExtra(EXTRA_DROP_OFF_DEPOT_NAME, dropOffDepot.name)
            })
        }
    }
}
