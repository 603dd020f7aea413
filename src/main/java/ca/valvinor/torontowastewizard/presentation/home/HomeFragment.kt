/*
 * Runs the home screen. Once its view exists, it wires the settings button, a read-only search
 * field whose overlay opens the search screen, and a popular-items list. It then attaches to an
 * injected presenter and asks it to load the calendar, notifications and popular items. The
 * presenter calls back through IHomeView to toggle the progress bar and hand over the list, and a
 * row tap opens that item. Detaching in onDestroyView ends that callback path.
 */
package ca.valvinor.torontowastewizard.presentation.home

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.model.WasteItem
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.home.adapter.PopularWasteItemAdapter
import ca.valvinor.torontowastewizard.presentation.home.dagger.HomeModule
import ca.valvinor.torontowastewizard.presentation.search.item.SearchWasteItemActivity
import ca.valvinor.torontowastewizard.presentation.settings.SettingsActivity
import ca.valvinor.torontowastewizard.presentation.waste.WasteItemActivity
import ca.valvinor.torontowastewizard.util.AccessibilityUtil

import com.mixpanel.android.mpmetrics.MixpanelAPI

import javax.inject.Inject

import org.json.JSONObject

class HomeFragment : Fragment(), IHomeView, BaseRecyclerAdapter.OnItemClickListener<WasteItem> {

    /**
     * Both fields are filled by the injection in onCreateView and are lateinit, so any use before
     * that throws.
     */
    @Inject
    lateinit var mPresenter: IHomePresenter
    @Inject
    lateinit var mPopularWasteItemAdapter: PopularWasteItemAdapter

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_home, container, false)

        // Injection happens here because onViewCreated, which runs next, already uses both
        // injected fields. If appComponent is null, the chain stops and nothing is injected.
        TorontoWasteApp
                .get(requireContext())
                .appComponent
                ?.plus(HomeModule())
                ?.inject(this)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records a loaded-screen event tagged with the home screen each time the view is created.
        val mixpanel: MixpanelAPI = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN")
        val props = JSONObject()
        props.put(Constants.SCREEN, Constants.SCREEN_HOME)
        mixpanel.track(Constants.LOADED_SCREEN, props)

        // setUpView runs first so the adapter is on the list before any data can arrive.
        setUpView()

        // attachView must come before the loads: it creates the presenter's disposable container
        // and sets the view. Loads started earlier would keep no subscription and show no
        // progress.
        mPresenter.attachView(this)
        mPresenter.loadCalendar()
        mPresenter.loadNotifications()
        mPresenter.loadPopularWasteItemList()
        requestPushPermission()
    }

    private fun requestPushPermission() {

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request. The request goes through the activity, so its result with
        // code 0 is delivered there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(requireActivity(),
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }

    private fun setUpView() {

        requireView().findViewById<ImageView>(R.id.home_settings).setOnClickListener {
            SettingsActivity.start(requireActivity())
        }

        // A non-focusable field never takes typing or raises the keyboard here; search opens from
        // the overlay's click listener instead.
        requireView().findViewById<EditText>(R.id.search_bar_edit_text).isFocusable = false
        requireView().findViewById<EditText>(R.id.search_bar_edit_text)
                .hint = getString(R.string.search_for_an_item)

        setColorsForAccessibilityInversionMode()

        requireView().findViewById<FrameLayout>(R.id.home_search_overlay).setOnClickListener {
            SearchWasteItemActivity.start(requireContext())
        }

        // A fixed size lets the list skip re-measuring itself when items change. Disabling nested
        // scrolling stops it from passing scroll to a scrolling parent.
        requireView().findViewById<RecyclerView>(R.id.home_popular_list).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.home_popular_list).isNestedScrollingEnabled =
                false
        requireView().findViewById<RecyclerView>(R.id.home_popular_list).layoutManager =
                LinearLayoutManager(context)
        // The listener is set before the adapter is attached, so row taps reach onItemClick from
        // the start.
        mPopularWasteItemAdapter.setOnItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.home_popular_list).adapter =
                mPopularWasteItemAdapter
    }

    /**
     * Colours change only in inversion mode: the search text, hint and title turn black, the
     * search field and icon get inversion drawables, and the icon becomes fully opaque. Otherwise
     * the layout's own colours stay.
     */
    private fun setColorsForAccessibilityInversionMode() {

        if (AccessibilityUtil.isInversionModeEnabled(context)) {
            requireView().findViewById<EditText>(R.id.search_bar_edit_text)
                    .setHintTextColor(Color.BLACK)
            requireView().findViewById<EditText>(R.id.search_bar_edit_text)
                    .setTextColor(Color.BLACK)
            requireView().findViewById<EditText>(R.id.search_bar_edit_text).background =
                    ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.round_corner_semi_transparent_inversion
                    )
            requireView().findViewById<ImageView>(R.id.search_bar_icon_search)
                    .setImageResource(R.drawable.vc_search_inversion)
            requireView().findViewById<ImageView>(R.id.search_bar_icon_search).alpha = 1f
            requireView().findViewById<TextView>(R.id.home_popular_title)
                    .setTextColor(Color.BLACK)
        }
    }

    /**
     * Detach before super so the presenter disposes its subscriptions and drops the view. A later
     * callback would otherwise reach requireView(), which throws once the view is gone.
     */
    override fun onDestroyView() {
        mPresenter.detachView()
        super.onDestroyView()
    }

    override fun showProgressBar() {
        requireView().findViewById<ProgressBar>(R.id.home_progress_bar)
                .visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        requireView().findViewById<ProgressBar>(R.id.home_progress_bar).visibility = View.GONE
    }

    override fun displayPopularWasteItemList(wasteItemList: List<WasteItem>) {
        mPopularWasteItemAdapter.data = wasteItemList
    }

    override fun onItemClick(item: WasteItem, position: Int) {
        WasteItemActivity.start(requireContext(), item)
    }
}
