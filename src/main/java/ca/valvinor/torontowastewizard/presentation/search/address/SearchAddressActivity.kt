/*
 * Lets the user type an address, lists matching suggestions and returns the chosen address to the
 * caller as the activity result. onCreate injects the presenter and adapter, reads the
 * collection-schedule flag, sets up the list and text stream, then attaches the view and asks the
 * presenter for the default address. Typed text flows through an Rx stream into the presenter's
 * search, which answers through displayAddresses and the progress methods. Tapping a suggestion
 * asks the presenter for candidates, and finishActivity closes the screen with the chosen one.
 */
package ca.valvinor.torontowastewizard.presentation.search.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.model.AddressCandidate
import ca.valvinor.torontowastewizard.data.model.AddressesSuggestions
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.base.BaseActivity
import ca.valvinor.torontowastewizard.presentation.search.adapter.ISearchAddressListener
import ca.valvinor.torontowastewizard.presentation.search.adapter.SearchAddressAdapter
import ca.valvinor.torontowastewizard.presentation.search.dagger.SearchModule
import ca.valvinor.torontowastewizard.util.AccessibilityUtil
import com.jakewharton.rxbinding2.widget.RxTextView
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_search_schedule.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class SearchAddressActivity : BaseActivity(), ISearchAddressView, ISearchAddressListener {
    @Inject
    lateinit var mPresenter: ISearchAddressPresenter

    @Inject
    lateinit var mAdapter: SearchAddressAdapter

    /**
     * Read once in onCreate from the starting intent. It is false when the extra is absent, as
     * when startForResult launches the screen.
     */
    private var mIsForCollectionSchedule = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_schedule)
        // Injection runs before any use of mPresenter or mAdapter. If appComponent is null, the
        // safe calls skip injection and the lateinit fields stay unset.
        TorontoWasteApp[this].appComponent
            ?.plus(SearchModule())
            ?.inject(this)
        mIsForCollectionSchedule =
            intent.getBooleanExtra(Constants.EXTRA_IS_FROM_COLLECTION_SCHEDULE, false)
        search_schedule_clear.setOnClickListener {
            search_bar_edit_text.setText("")
            onBackPressed()
        }
        setColorsForAccessibilityInversionMode()
        search_bar_edit_text.setHint(R.string.enter_your_address)
        initRecyclerView()
        MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN")
            .track(Constants.LOADED_SCREEN, JSONObject().put(Constants.SCREEN, Constants.SCREEN_ADDRESS_SEARCH))
        showKeyboard()
        mPresenter.attachView(this)
        mPresenter.loadDefaultAddress()

        // This runs after attachView, so the presenter already has its view when a search emission
        // reaches it.
        manageSearchBar()
    }

    /**
     * For example, typing "que" and pausing 500 ms sends one search for "que". "qu" is dropped by
     * the filter, and typing faster restarts the debounce so only the latest text is sent.
     * Shortening the text below three characters sends nothing, so earlier results stay shown.
     */
    private fun manageSearchBar() {
        // Search only once more than two characters are typed and input has settled
        RxTextView.textChanges(search_bar_edit_text)
            .filter { it.length > 2 }
            .debounce(500, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .onErrorReturn { "" }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { mPresenter.search(it, mIsForCollectionSchedule) }
    }

    /**
     * Toggles the soft input with SHOW_FORCED each time the screen starts, alongside the delayed
     * showKeyboard request from onCreate.
     */
    override fun onStart() {
        super.onStart()
        val mgr =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun initRecyclerView() {
        search_schedule_recycler_view.setHasFixedSize(true)
        search_schedule_recycler_view.layoutManager = LinearLayoutManager(this)
        search_schedule_recycler_view.adapter = mAdapter
        mAdapter.setListener(this)
    }

    override fun showProgressBar() {
        search_schedule_progress_bar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        search_schedule_progress_bar.visibility = View.GONE
    }

    /**
     * The presenter's default address is passed with the items to the adapter. An empty list shows
     * the no-address message only when the field holds non-blank text.
     */
    override fun displayAddresses(items: List<AddressesSuggestions>) {
        mAdapter.setData(items, mPresenter.getDefaultAddress())
        showMessage(items.isEmpty())
    }

    /**
     * The 300 ms wait runs in lifecycleScope, so focus and the keyboard request happen after
     * onCreate returns and are cancelled if the activity is destroyed first.
     */
    private fun showKeyboard() {
        lifecycleScope.launch {
            delay(300)
            search_bar_edit_text.requestFocus()
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(
                search_bar_edit_text,
                0
            )
        }
    }

    override fun onAddressSelected(addressesSuggestions: AddressesSuggestions?) {
        // The !! throws a NullPointerException if the listener is called with null.
        mPresenter.getAddrCandidates(addressesSuggestions!!)
    }

    /**
     * The keyboard is hidden before finish, while currentFocus can still supply a window token. A
     * null address is still returned with RESULT_OK.
     */
    override fun finishActivity(address: AddressCandidate?) {
        hideKeyboard()
        val intent = Intent()
        // Callers read the chosen address from the result under Constants.EXTRA_ADDRESS.
        intent.putExtra(Constants.EXTRA_ADDRESS, address)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showErrorMessageAddrCandidates() {
        Toast.makeText(this, R.string.error_message_addr_candidates, Toast.LENGTH_LONG).show()
    }

    /**
     * With zero results and the text "abc", all three views show. With zero results and a blank
     * field, or with any results, all three are hidden.
     */
    private fun showMessage(isSearchResultEmpty: Boolean) {

        val visibility = if (isSearchResultEmpty && search_bar_edit_text.text.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        search_schedule_no_address_primary.visibility = visibility
        search_schedule_no_address_secondary.visibility = visibility
        search_schedule_no_address_icon.visibility = visibility
    }

    override fun onDestroy() {
        // The view is detached before super.onDestroy, so the presenter stops holding this
        // activity as the activity is torn down.
        mPresenter.detachView()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard()
    }

    private fun hideKeyboard() {
        val inputManager: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, currentFocus is null and a null token is passed.
        inputManager.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
    }

    /**
     * Colors change only when inversion mode is enabled; otherwise the layout's defaults remain.
     */
    private fun setColorsForAccessibilityInversionMode() {
        if (AccessibilityUtil.isInversionModeEnabled(this)) {
            search_bar_edit_text.setHintTextColor(Color.BLACK)
            search_bar_edit_text.setTextColor(Color.BLACK)
            search_bar_edit_text.background =
                ContextCompat.getDrawable(this, R.drawable.round_corner_semi_transparent_inversion)
            search_bar_icon_search.setImageResource(R.drawable.vc_search_inversion)
            search_bar_icon_search.alpha = 1.0f
        }
    }

    companion object {
        /**
         * The flag stored here is read back in onCreate under the same key and forwarded with
         * every search.
         */
        fun getStartingIntent(
            callingContext: Context,
            isForCollectionSchedule: Boolean
        ): Intent {
            val intent = Intent(callingContext, SearchAddressActivity::class.java)
            intent.putExtra(Constants.EXTRA_IS_FROM_COLLECTION_SCHEDULE, isForCollectionSchedule)
            return intent
        }

        /**
         * No extras are added, so mIsForCollectionSchedule stays false. resultCode is passed as
         * the request code that the fragment receives back with the result.
         */
        fun startForResult(fragment: Fragment, resultCode: Int) {
            fragment.startActivityForResult(
                Intent(fragment.requireContext(), SearchAddressActivity::class.java),
                resultCode
            )
        }
    }
}
