/*
 * Runs waste-item searches for an attached view. Each term first clears any pending search, then
 * subscribes to the repository's result stream on an IO thread and delivers results on the main
 * thread. attachView must come first, since it creates the container that onSubscribe registers
 * subscriptions in and that later searches clear. detachView cancels pending work and drops the
 * view, so the null-safe view calls do nothing after that. Each delivered list also sends a
 * Mixpanel event with the term and whether anything matched.
 */
package ca.valvinor.torontowastewizard.presentation.search.item

import android.content.Context

import ca.valvinor.torontowastewizard.data.model.WasteItem
import ca.valvinor.torontowastewizard.data.repository.WasteRepository
import ca.valvinor.torontowastewizard.presentation.Constants

import com.mixpanel.android.mpmetrics.MixpanelAPI

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class SearchWasteItemPresenter(private val context: Context,
                               private val wasteRepository: WasteRepository) :
        ISearchWasteItemPresenter {

    private var mView: ISearchWasteItemView? = null
    private var mCompositeDisposable: CompositeDisposable? = null

    override fun attachView(view: ISearchWasteItemView) {
        mCompositeDisposable = CompositeDisposable()
        mView = view
    }

    override fun detachView() {
        // clear disposes the tracked subscriptions but leaves the container usable for the next
        // attach or search.
        mCompositeDisposable?.clear()
        mView = null
    }

    /**
     * A blank term shows an empty list without calling the repository, showing progress or sending
     * an analytics event; a progress bar left by a cancelled search is hidden.
     */
    override fun searchWasteItem(term: String) {
        // The earlier term's search is cancelled, so its results can't replace this term's.
        mCompositeDisposable?.clear()
        if (term.isBlank()) {
            mView?.hideProgressBar()
            mView?.displaySearchWasteItemList(ArrayList())
            return
        }
        mView?.showProgressBar()
        wasteRepository.searchWasteItemList(term)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<WasteItem>> {
                    // The bar is hidden only once the stream ends, not after the first list
                    // arrives.
                    override fun onComplete() {
                        mView?.hideProgressBar()
                    }

                    // Registering here lets the next searchWasteItem or detachView cancel this
                    // search.
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable?.add(d)
                    }

                    override fun onNext(wasteItemList: List<WasteItem>) {
                        val params = JSONObject()
                        params.put(Constants.SEARCH_TERM, term)
                        // An empty result list is recorded as an unsuccessful lookup.
                        params.put(Constants.SUCCESSFUL, wasteItemList.isNotEmpty())
                        MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN").track(Constants.LOOKED_UP_WASTE_WIZARD, params)
                        mView?.displaySearchWasteItemList(wasteItemList)
                    }

                    // A failure leaves whatever list is already shown in place and only hides the
                    // progress bar.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        mView?.hideProgressBar()
                    }
                })
    }

}
