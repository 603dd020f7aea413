/*
 * Shows one donation centre on a screen with a lite map, address, categories, website and
 * description. start passes only the centre's name. onViewCreated attaches the injected presenter
 * and asks it to load the centre by that name, and the presenter calls back
 * displayDonationCenterDetail, which fills the map and the views. onCreateView must inject before
 * onViewCreated runs, because the presenter field is lateinit. onDestroy detaches the presenter.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.details

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.model.DonationCenter
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.base.BaseLiteMapActivity
import ca.valvinor.torontowastewizard.presentation.dropOff.dagger.DropOffModule
import ca.valvinor.torontowastewizard.util.IntentUtil
import ca.valvinor.torontowastewizard.util.StringUtil
import com.google.android.gms.maps.MapView
import com.mixpanel.android.mpmetrics.MixpanelAPI
import javax.inject.Inject
import org.json.JSONObject

class DonationCenterDetailActivity : BaseLiteMapActivity<DonationCenter>(), IDonationCenterDetailView {

    @Inject
    lateinit var mPresenter: IDonationCenterDetailPresenter

    override fun onCreateView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_donation_center_detail)
        // Dagger injection through the DropOffModule subcomponent fills mPresenter; each step is
        // null-safe, so without an app component nothing is injected and mPresenter stays
        // uninitialised.
        TorontoWasteApp.get(this).appComponent?.plus(DropOffModule())?.inject(this)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setUpAnalytics()
        setUpView()
        // The view is attached before loading so the presenter's callbacks have a target.
        mPresenter.attachView(this)
        // The cast throws if the activity was started without the name extra; start always
        // supplies it.
        val name = intent.getStringExtra(EXTRA_DONATION_CENTER_NAME) as String
        mPresenter.loadDonationCenterDetail(name)
    }

    override fun getMapView(): MapView {
        return findViewById(R.id.donation_center_detail_map)
    }

    /**
     * Progress callbacks from the presenter are accepted but show nothing on this screen.
     */
    override fun showProgressBar() {
    }

    override fun hideProgressBar() {
    }

    private fun setUpView() {
        findViewById<ImageView>(R.id.action_bar_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.action_bar_title).setText(R.string.donation_center_detail_title)
    }

    private fun setUpAnalytics()
    {
        // Records a screen-load event with the screen name as its property.
        val trackProperties = JSONObject()
        trackProperties.put(Constants.SCREEN, Constants.SCREEN_DONATION_CENTER_DETAILS)
        val mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN")
        mixpanel.track(Constants.LOADED_SCREEN, trackProperties)
    }

    override fun onDestroy() {
        // Detaching first clears the presenter's subscriptions, so no result is delivered to the
        // destroyed activity.
        mPresenter.detachView()
        super.onDestroy()
    }

    override fun displayDonationCenterDetail(donationCenter: DonationCenter) {
        setMapData(donationCenter)
        setViewData(donationCenter)
    }

    private fun setViewData(donationCenter: DonationCenter) {
        // Directions use the centre's coordinates rather than its address text.
        findViewById<Button>(R.id.donation_center_detail_direction).setOnClickListener {
            IntentUtil.openGoogleMapDirection(this, donationCenter.latitude, donationCenter.longitude)
        }
        findViewById<TextView>(R.id.donation_center_detail_name).text = donationCenter.name
        findViewById<TextView>(R.id.donation_center_detail_address).text = donationCenter.fullAddress
        findViewById<ImageView>(R.id.donation_center_detail_address_copy).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.donation_center_detail_address_copy).setOnClickListener {
            // copyString reports whether the copy succeeded, and that choice picks the toast
            // message.
            val isSuccess = StringUtil.copyString(this, donationCenter.fullAddress)
            if (isSuccess) {
                Toast.makeText(this, R.string.address_copy_succeeded, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, R.string.address_copy_failed, Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<TextView>(R.id.donation_center_detail_category).text = donationCenter.getDonationTypeString(this)
        findViewById<TextView>(R.id.donation_center_detail_website).text = donationCenter.website
        findViewById<TextView>(R.id.donation_center_detail_website).setOnClickListener {
            IntentUtil.openExternalWebsite(this, donationCenter.website)
        }
        // OR-ing the flag adds an underline while keeping the text's existing paint flags.
        findViewById<TextView>(R.id.donation_center_detail_website).paintFlags =
            findViewById<TextView>(R.id.donation_center_detail_website).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.donation_center_detail_description).text = donationCenter.desc
    }

    companion object {
        private const val EXTRA_DONATION_CENTER_NAME = "donation_center_name"

        /**
         * Only the name travels in the intent, and the detail screen reloads the full record
         * through its presenter.
         */
        fun start(context: Context, donationCenter: DonationCenter) {
            val intent = Intent(context, DonationCenterDetailActivity::class.java)
                .putExtra(EXTRA_DONATION_CENTER_NAME, donationCenter.name)
            context.startActivity(intent)
        }
    }
}
