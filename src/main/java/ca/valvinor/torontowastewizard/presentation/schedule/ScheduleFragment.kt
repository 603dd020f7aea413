/*
 * Drives the Schedule tab as the view of an ISchedulePresenter. onCreateView injects the presenter
 * and list adapter through the app component's ScheduleModule subcomponent, and onViewCreated
 * wires the buttons, attaches the view and asks for the calendar. The presenter answers through
 * the display methods, which go through showAddress or displayEmptyAddress and keep mAddress as
 * the address on screen. showAddress then requests the collection dates that fill the adapter.
 * Address searches and reminder edits run as activities for result, and their results feed back to
 * the presenter.
 */
package ca.valvinor.torontowastewizard.presentation.schedule

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.model.AddressCandidate
import ca.valvinor.torontowastewizard.data.model.CollectionDateItem
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.schedule.adapter.ScheduleAdapter
import ca.valvinor.torontowastewizard.presentation.schedule.bininstruction.BinInstructionsFragment
import ca.valvinor.torontowastewizard.presentation.schedule.dagger.ScheduleModule
import ca.valvinor.torontowastewizard.presentation.schedule.reminder.ReminderActivity
import ca.valvinor.torontowastewizard.presentation.search.address.SearchAddressActivity
import ca.valvinor.torontowastewizard.util.DialogUtil

import javax.inject.Inject

/**
 * The Schedule tab: the coming collections of the default address, or of a searched one, which it
 * offers to make the default; the reminders of the default address.
 */
class ScheduleFragment : Fragment(), IScheduleView {

    @Inject
    lateinit var mPresenter: ISchedulePresenter

    @Inject
    lateinit var mAdapter: ScheduleAdapter

    /**
     * The address on screen: the default one, or the last one searched.
     */
    private var mAddress: AddressCandidate? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_schedule, container, false)
        // Injection happens here, before onViewCreated reads mAdapter and mPresenter. The lateinit
        // fields stay unset until then.
        TorontoWasteApp[requireContext()].appComponent?.plus(ScheduleModule())?.inject(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.schedule_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = mAdapter
        // A tapped collection row opens its bin instructions through the child fragment manager,
        // so the dialog is tied to this fragment.
        mAdapter.itemClick = { item ->
            BinInstructionsFragment.show(childFragmentManager, item.stringId, item.instructionsId, item.linkId)
        }
        val searchAddress = View.OnClickListener {
            // The search icon and the empty-state button share this listener and the same request
            // code.
            startActivityForResult(SearchAddressActivity.getStartingIntent(requireContext(), true), REQUEST_SEARCH_ADDRESS)
        }
        view.findViewById<ImageView>(R.id.schedule_search).setOnClickListener(searchAddress)
        view.findViewById<Button>(R.id.schedule_search_address).setOnClickListener(searchAddress)
        view.findViewById<Button>(R.id.schedule_set_default_yes).setOnClickListener {
            // Uses mAddress as it stands at tap time.
            mPresenter.setDefaultAddress(mAddress)
        }
        view.findViewById<Button>(R.id.schedule_set_default_no).setOnClickListener {
            // Declining is remembered: the next searched address is shown without the offer.
            requireContext().getSharedPreferences(Constants.DISPLAY_SET_DEFAULT_ADDRESS, Context.MODE_PRIVATE)
                .edit().putBoolean(Constants.DISPLAY_SET_DEFAULT_ADDRESS, true).apply()
            // Redraws the current address with the offer row hidden.
            mAddress?.let { displayAddress(it) }
        }
        view.findViewById<Button>(R.id.schedule_remove_default).setOnClickListener {
            mPresenter.removeDefaultAddress()
        }
        view.findViewById<TextView>(R.id.schedule_reminder).setOnClickListener {
            startActivityForResult(ReminderActivity.getStartingIntent(requireContext()), REQUEST_REMINDER)
        }

        // The view is attached first so the presenter has somewhere to answer loadCalendar.
        mPresenter.attachView(this)
        mPresenter.loadCalendar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen leaves the tab unchanged.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_SEARCH_ADDRESS && data != null) {
            // The search screen returns the chosen AddressCandidate as a serialized extra. It
            // becomes the address on screen before the presenter compares it with the default.
            val address = data.getSerializableExtra(Constants.EXTRA_ADDRESS) as AddressCandidate
            mAddress = address
            mPresenter.compareDefaultAddress(address)
        } else if (requestCode == REQUEST_REMINDER) {
            // Reminders may have changed, so the presenter checks them again.
            mPresenter.checkReminders()
        }
    }

    override fun displayDefaultAddress(address: AddressCandidate) {
        showAddress(address, isDefault = true, offerDefault = false)
        // Reminders belong to the default address, so they are checked only once it is shown.
        mPresenter.checkReminders()
    }

    override fun displaySetDefaultAddress() {
        // Uses the searched address kept in mAddress. If none is kept, nothing changes.
        mAddress?.let { showAddress(it, isDefault = false, offerDefault = true) }
    }

    override fun displayAddress(address: AddressCandidate) {
        showAddress(address, isDefault = false, offerDefault = false)
    }

    override fun displayEmptyAddress() {
        mAddress = null
        // Clears the collection list too, so rows of a removed address do not remain.
        mAdapter.setData(ArrayList())
        requireView().findViewById<View>(R.id.schedule_empty_layout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.schedule_address_layout).visibility = View.GONE
    }

    /**
     * Shared by the three display methods. For example, displaySetDefaultAddress passes isDefault
     * false and offerDefault true, so the home icon, remove button and reminder label are hidden
     * and the yes/no row is shown. displayDefaultAddress reverses both flags.
     */
    private fun showAddress(address: AddressCandidate, isDefault: Boolean, offerDefault: Boolean) {
        mAddress = address
        val view = requireView()
        view.findViewById<View>(R.id.schedule_empty_layout).visibility = View.GONE
        view.findViewById<View>(R.id.schedule_address_layout).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.schedule_address).text = address.ADDRESS_FULL
        val defaultOnly = if (isDefault) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.schedule_default_icon).visibility = defaultOnly
        view.findViewById<View>(R.id.schedule_remove_default).visibility = defaultOnly
        view.findViewById<View>(R.id.schedule_reminder).visibility = defaultOnly
        view.findViewById<View>(R.id.schedule_set_default_layout).visibility =
            if (offerDefault) View.VISIBLE else View.GONE
        // Collections are requested for the first area entry's name only. If any link in this
        // chain is null, no request is made and the list keeps its previous rows.
        address.AREACURSOR1?.array?.firstOrNull()?.AREA_NAME?.let {
            mPresenter.getCollectionsDatePerCalendar(it)
        }
    }

    override fun calendarLoading(isCompleted: Boolean) {
        // Only the start of loading is handled here. The bar is hidden through hideProgressBar.
        if (!isCompleted) showProgressBar()
    }

    override fun showDialogSetDefaultAddress() {
        // The listener reads mAddress when the choice is made, not when the dialog opens.
        DialogUtil.showTwoOptionsDialog(requireContext(), null,
            getString(R.string.schedule_replace_default_question), getString(R.string.yes), getString(R.string.no),
            DialogInterface.OnClickListener { _, _ -> mPresenter.saveDefaultAddress(mAddress) })
    }

    override fun displayCollectionsDate(collections: List<CollectionDateItem>) {
        mAdapter.setData(collections)
    }

    override fun updateReminderTxt(isReminders: Boolean) {
        requireView().findViewById<TextView>(R.id.schedule_reminder)
            .setText(if (isReminders) R.string.schedule_reminders_on else R.string.schedule_reminders_off)
    }

    override fun showProgressBar() {
        // Once the view is gone, the ?. chain does nothing.
        view?.findViewById<ProgressBar>(R.id.schedule_progress_bar)?.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        view?.findViewById<ProgressBar>(R.id.schedule_progress_bar)?.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Detached while the view still exists, before super tears it down.
        mPresenter.detachView()
        super.onDestroyView()
    }

    private companion object {
        /**
         * Request codes that tell the two results apart in onActivityResult.
         */
        const val REQUEST_SEARCH_ADDRESS = 1
        const val REQUEST_REMINDER = 2
    }
}
