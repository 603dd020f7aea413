/*
 * Shows the contact screen: a list of contact entries and the app's version name. onCreate
 * inflates the layout, gets its presenter and adapter from the settings subcomponent, records a
 * screen-load event, wires the views, then attaches itself to the presenter and asks it to load
 * data. Results come back through displayContactList, on the main thread after a background load,
 * and through displayVersionName, which runs straight away. onDestroy detaches from the presenter
 * before the activity is torn down.
 */
package ca.valvinor.torontowastewizard.presentation.settings.contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.model.Contact
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.base.BaseActivity
import ca.valvinor.torontowastewizard.presentation.settings.dagger.SettingsModule
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.android.synthetic.main.activity_contact.*
import org.json.JSONObject
import javax.inject.Inject

class ContactActivity: BaseActivity(), IContactView {

    companion object {

        /**
         * Opens the screen with an explicit intent that carries no extras, so the screen reads no
         * arguments.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ContactActivity::class.java))
        }
    }

    /**
     * Set by inject in onCreate, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: IContactPresenter
    @Inject
    lateinit var mContactAdapter: ContactAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)

        // Must run before setUpView and the presenter calls because both read the lateinit fields
        // it fills; the !! throws if the app component is still null.
        TorontoWasteApp.get(this).appComponent!!
            .plus(SettingsModule())
            .inject(this)
        //mixpanel
        MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN").track(Constants.LOADED_SCREEN, JSONObject().put(Constants.SCREEN, Constants.SCREEN_CONTACT_US))

        // The views are wired before the presenter is attached, so any list it pushes reaches a
        // RecyclerView that already has its adapter.
        setUpView()

        // attachView creates the presenter's subscription container, so it must come before the
        // load calls, which add their subscriptions to it.
        mPresenter.attachView(this)
        mPresenter.loadContactList()
        mPresenter.loadVersion()
    }

    private fun setUpView() {
        action_bar_back.setOnClickListener { onBackPressed() }
        action_bar_title.text = getString(R.string.contact_title)

        contact_list.layoutManager = LinearLayoutManager(this)
        contact_list.adapter = mContactAdapter
    }

    override fun onDestroy() {
        // Detaching first clears pending subscriptions and drops the view reference, so a late
        // result is not sent to a destroyed activity.
        mPresenter.detachView()
        super.onDestroy()
    }

    override fun showProgressBar() {

    }

    override fun hideProgressBar() {

    }

    override fun displayContactList(contactList: List<Contact>) {
        mContactAdapter.setData(contactList)
    }

    /**
     * The name can be empty, because the presenter turns a null version name into an empty string.
     */
    override fun displayVersionName(name: String) {
        Log.e("gei,","versionName display: _" + name+"_")
        version_name_text_view.text = name
    }
}
