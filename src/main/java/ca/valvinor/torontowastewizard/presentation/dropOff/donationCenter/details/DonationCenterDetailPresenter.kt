/*
 * Loads a single donation centre by name from DropOffRepository and pushes it to the attached
 * detail view. The query runs on the io scheduler, and results come back on the Android main
 * thread. Each subscription is added to mCompositeDisposable so detachView can cancel it. Every
 * view call is null-safe, so nothing reaches a view after detach.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.donationCenter.details

import ca.valvinor.torontowastewizard.data.model.DonationCenter
import ca.valvinor.torontowastewizard.data.repository.DropOffRepository
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DonationCenterDetailPresenter(private val dropOffRepository: DropOffRepository)
    : IDonationCenterDetailPresenter {
    private var mCompositeDisposable: CompositeDisposable? = null
    private var mView: IDonationCenterDetailView? = null

    override fun attachView(view: IDonationCenterDetailView) {
        // Each attach starts a new container for that view's subscriptions.
        mCompositeDisposable = CompositeDisposable()
        mView = view
    }

    override fun detachView() {
        mCompositeDisposable?.clear()
        mView = null
    }

    override fun loadDonationCenterDetail(donationCenterName: String) {
        mView?.showProgressBar()
        dropOffRepository.loadDonationCenter(donationCenterName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DonationCenter> {
                override fun onComplete() {
                    mView?.hideProgressBar()
                }

                override fun onSubscribe(disposable: Disposable) {
                    mCompositeDisposable?.add(disposable)
                }

                override fun onNext(donationCenter: DonationCenter) {
                    mView?.displayDonationCenterDetail(donationCenter)
                }

                // Errors only hide the progress indicator, and nothing is shown to the user.
                override fun onError(e: Throwable) {
                    mView?.hideProgressBar()
                }

            })
    }

}
