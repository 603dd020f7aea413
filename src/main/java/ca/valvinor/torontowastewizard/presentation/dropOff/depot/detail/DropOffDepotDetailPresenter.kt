/*
 * Loads one drop-off depot by name from the repository on an IO thread and hands it to the
 * attached view on the main thread, showing a progress bar until the stream completes or fails.
 * attachView must run before a load so the subscription lands in a live CompositeDisposable;
 * detachView clears that container and drops the view, so later callbacks do nothing.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail

import ca.valvinor.torontowastewizard.data.model.DropOffDepot
import ca.valvinor.torontowastewizard.data.repository.DropOffRepository

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DropOffDepotDetailPresenter(private val dropOffRepository: DropOffRepository)
    : IDropOffDepotDetailPresenter {

    private var mView: IDropOffDepotDetailView? = null
    /**
     * Recreated on every attach; clear() on detach cancels pending loads but leaves the container
     * reusable.
     */
    private var mCompositeDisposable: CompositeDisposable? = null

    override fun attachView(view: IDropOffDepotDetailView) {
        mCompositeDisposable = CompositeDisposable()
        mView = view
    }

    override fun detachView() {
        mCompositeDisposable?.clear()
        mView = null
    }

    override fun loadDropOffDepotDetail(dropOffDepotName: String) {
        mView?.showProgressBar()
        dropOffRepository.loadDropOffDepot(dropOffDepotName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<DropOffDepot> {
                    override fun onComplete() {
                        mView?.hideProgressBar()
                    }

                    override fun onSubscribe(disposable: Disposable) {
                        // Registered so detachView can cancel an in-flight load.
                        mCompositeDisposable?.add(disposable)
                    }

                    // Each emission goes straight to the view; the progress bar stays until
                    // onComplete or onError.
                    override fun onNext(dropOffDepot: DropOffDepot) {
                        mView?.displayDropOffDepotDetail(dropOffDepot)
                    }

                    override fun onError(e: Throwable) {
                       mView?.hideProgressBar()
                    }
                })
    }
}
