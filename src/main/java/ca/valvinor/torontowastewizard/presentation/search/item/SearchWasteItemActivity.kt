/*
 * Search screen for waste items. onCreate injects the presenter and adapter from the SearchModule
 * subcomponent, sets up the list with this activity as click listener, attaches the presenter,
 * then feeds debounced search-bar text to searchWasteItem. The presenter answers through
 * displaySearchWasteItemList, which replaces the adapter's rows. onDestroy stops the text stream
 * before detaching the presenter.
 */
package ca.valvinor.torontowastewizard.presentation.search.item

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.TorontoWasteApp
import ca.valvinor.torontowastewizard.data.model.WasteItem
import ca.valvinor.torontowastewizard.presentation.base.BaseActivity
import ca.valvinor.torontowastewizard.presentation.base.BaseRecyclerAdapter
import ca.valvinor.torontowastewizard.presentation.search.dagger.SearchModule
import ca.valvinor.torontowastewizard.presentation.waste.WasteItemActivity

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Lists the stored waste items whose name holds the typed term; a tap opens the item.
 */
class SearchWasteItemActivity : BaseActivity(), ISearchWasteItemView,
    BaseRecyclerAdapter.OnItemClickListener<WasteItem> {

    @Inject
    lateinit var mPresenter: ISearchWasteItemPresenter

    @Inject
    lateinit var mSearchWasteItemAdapter: SearchWasteItemAdapter

    private var mTextChanges: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_waste_item)
        // Injected right after the layout is set and before any use of mPresenter or the adapter.
        TorontoWasteApp[this].appComponent?.plus(SearchModule())?.inject(this)

        findViewById<ImageView>(R.id.action_bar_back).setOnClickListener { onBackPressed() }
        val searchBar = findViewById<EditText>(R.id.search_bar_edit_text)
        searchBar.setHint(R.string.search_for_an_item)
        searchBar.requestFocus()

        val list = findViewById<RecyclerView>(R.id.search_waste_item_list)
        list.layoutManager = LinearLayoutManager(this)
        mSearchWasteItemAdapter.setOnItemClickListener(this)
        list.adapter = mSearchWasteItemAdapter

        // Attached before the text stream starts, since RxTextView.textChanges emits the current
        // text on subscription, and that first value also reaches searchWasteItem after the delay.
        mPresenter.attachView(this)
        // Only text left unchanged for 300 ms is searched, so typing p, i, z in quick succession
        // makes one search for "piz". debounce delivers on a background scheduler, so observeOn
        // brings the term back to the main thread before the presenter call.
        mTextChanges = RxTextView.textChanges(searchBar)
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { mPresenter.searchWasteItem(it) }
    }

    override fun displaySearchWasteItemList(wasteItemList: List<WasteItem>) {
        // Assigning data calls setData, which copies the list and redraws every row.
        mSearchWasteItemAdapter.data = wasteItemList
    }

    override fun onItemClick(item: WasteItem, position: Int) {
        WasteItemActivity.start(this, item)
    }

    override fun showProgressBar() {
        findViewById<ProgressBar>(R.id.search_waste_item_progress_bar).visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        findViewById<ProgressBar>(R.id.search_waste_item_progress_bar).visibility = View.GONE
    }

    override fun onDestroy() {
        // Disposed first, so no debounced term reaches a detached presenter.
        mTextChanges?.dispose()
        mPresenter.detachView()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchWasteItemActivity::class.java))
        }
    }
}
