/*
 * Loads the donation center list from DropOffRepository on an IO thread and hands it to the
 * attached view on the main thread. attachView must come before loadDonationCenterList, since the
 * subscription's disposable goes into the CompositeDisposable made there and results reach the
 * screen only through mView. detachView disposes pending work and drops the view, so callbacks
 * after that do nothing.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter

import ca.valvinor.torontowastewizard.data.model.DonationCenter
import ca.valvinor.torontowastewizard.data.repository.DropOffRepository
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DonationCenterPresenter(
    private val dropOffRepository: DropOffRepository
) : IDonationCenterPresenter {
    private var mView: IDonationCenterView? = null
    private var mCompositeDisposable: CompositeDisposable? = null

    override fun attachView(view: IDonationCenterView) {
        mCompositeDisposable = CompositeDisposable()
        mView = view
    }

    override fun detachView() {
        mCompositeDisposable?.clear()
        mView = null
    }

    override fun loadDonationCenterList() {
        mView?.showProgressBar()
        dropOffRepository.loadDonationCenterList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<DonationCenter>> {
                override fun onSubscribe(disposable: Disposable) {
                    mCompositeDisposable?.add(disposable)
                }

                override fun onNext(donationCenterList: List<DonationCenter>) {
                    // Each emission replaces what the view displays.
                    mView?.displayDonationCenterList(donationCenterList)
                }

                override fun onError(e: Throwable) {
                    // On error the progress bar is hidden and nothing is displayed.
                    mView?.hideProgressBar()
                }

                override fun onComplete() {
                    mView?.hideProgressBar()
                }

            })
    }
}
