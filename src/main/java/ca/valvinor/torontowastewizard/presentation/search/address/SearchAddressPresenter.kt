/*
 * Presenter of the address search screen. Each request shows the progress bar and subscribes to
 * the repository through the CompositeDisposable made in attachView, then hides the bar and hands
 * the view the result, or an empty or error state. Searches made for the collection schedule are
 * also tracked as a Mixpanel event. The default address is loaded into mDefaultAddress and read
 * back synchronously by getDefaultAddress.
 */
package ca.valvinor.torontowastewizard.presentation.search.address

import android.content.Context

import ca.valvinor.torontowastewizard.data.model.AddressCandidate
import ca.valvinor.torontowastewizard.data.model.AddressesSuggestions
import ca.valvinor.torontowastewizard.data.repository.searchAddress.ISearchAddressRepository
import ca.valvinor.torontowastewizard.presentation.Constants

import com.mixpanel.android.mpmetrics.MixpanelAPI

import io.reactivex.disposables.CompositeDisposable

import org.json.JSONObject

/**
 * Asks the map API for suggestions of the typed address and for the candidate of the chosen one,
 * and keeps the stored default address, which the list marks with a home icon.
 */
class SearchAddressPresenter(private val context: Context,
                             private val searchAddressRepository: ISearchAddressRepository) :
        ISearchAddressPresenter {

    private var mView: ISearchAddressView? = null
    private var mCompositeDisposable: CompositeDisposable? = null
    private var mDefaultAddress: AddressCandidate? = null

    override fun attachView(view: ISearchAddressView) {
        // A new container is made on each attach. Before the first attach, the ?.add calls skip
        // their argument, so no request is made.
        mCompositeDisposable = CompositeDisposable()
        mView = view
    }

    override fun detachView() {
        // Clearing disposes running requests, so their callbacks do not reach a detached view.
        mCompositeDisposable?.clear()
        mView = null
    }

    override fun search(address: String, isForCollectionSchedule: Boolean) {
        mView?.showProgressBar()
        mCompositeDisposable?.add(searchAddressRepository.searchAddress(ROW_LIMIT, address)
                .subscribe({
                    if (isForCollectionSchedule) {
                        // The event records the typed term as is and, as the success flag, whether
                        // at least one suggestion came back.
                        MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN").track(
                                Constants.LOOKED_UP_COLLECTION_SCHEDULE,
                                JSONObject().put(Constants.SEARCH_TERM, address).put(Constants.SUCCESSFUL, it.isNotEmpty()))
                    }
                    mView?.hideProgressBar()
                    mView?.displayAddresses(it)
                }, {
                    it.printStackTrace()
                    mView?.hideProgressBar()
                    // A failure shows as an empty result list, the same as no match.
                    mView?.displayAddresses(ArrayList())
                }))
    }

    override fun getAddrCandidates(addressesSuggestions: AddressesSuggestions) {
        mView?.showProgressBar()
        mCompositeDisposable?.add(searchAddressRepository.getAddrCandidates(addressesSuggestions)
                .subscribe({
                    mView?.hideProgressBar()
                    mView?.finishActivity(it)
                }, {
                    mView?.hideProgressBar()
                    // On failure the screen stays open with an error message instead of finishing.
                    mView?.showErrorMessageAddrCandidates()
                }))
    }

    /**
     * getDefaultAddress gives an empty AddressCandidate when none is stored: that counts as none.
     */
    override fun loadDefaultAddress() {
        mCompositeDisposable?.add(searchAddressRepository.getDefaultAddress()
                .subscribe({
                    // Until this load completes, or if it fails, getDefaultAddress keeps returning
                    // the previous value, which is null at first.
                    mDefaultAddress = if (it.ADDRESS_FULL.isNullOrBlank()) null else it
                }, { it.printStackTrace() }))
    }

    override fun getDefaultAddress(): AddressCandidate? = mDefaultAddress

    private companion object {
        /**
         * Row limit passed to searchAddress with each query.
         */
        const val ROW_LIMIT = 10
    }
}
