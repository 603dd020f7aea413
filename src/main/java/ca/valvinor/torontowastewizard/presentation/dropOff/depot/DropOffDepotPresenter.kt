/*
 * Loads the depot list for an attached view and cancels the loading when the view detaches. Each
 * attachView creates a fresh CompositeDisposable that collects the subscription, and detachView
 * clears it and drops the view reference. Work runs on the IO scheduler, and every view callback
 * arrives on the Android main thread.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot

import ca.valvinor.torontowastewizard.data.model.DropOffDepot
import ca.valvinor.torontowastewizard.data.repository.DropOffRepository

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DropOffDepotPresenter(private val dropOffRepository: DropOffRepository) : IDropOffDepotPresenter {

    private var mView: IDropOffDepotView? = null
    private var mCompositeDisposable: CompositeDisposable? = null

    override fun attachView(view: IDropOffDepotView) {
        mCompositeDisposable = CompositeDisposable()
        mView = view
    }

    override fun detachView() {
        mCompositeDisposable?.clear()
        mView = null
    }

    override fun loadDropOffDepotList() {
        // This call and every callback below go through the nullable view, so they do nothing once
        // the view has detached.
        mView?.showProgressBar()
        dropOffRepository.loadDropOffDepotList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<DropOffDepot>> {
                override fun onSubscribe(disposable: Disposable) {
                    // The subscription is tracked so that detachView can cancel an unfinished
                    // load.
                    mCompositeDisposable?.add(disposable)
                }

                override fun onNext(dropOffDepotList: List<DropOffDepot>) {
                    // The list is copied into a new mutable list to match the view's parameter
                    // type.
                    mView?.displayDropOffDepotList(dropOffDepotList.toMutableList())
                }

                override fun onError(e: Throwable) {
                    // A failure only ends the progress state; the view is not told what went
                    // wrong.
                    mView?.hideProgressBar()
                }

                override fun onComplete() {
                    mView?.hideProgressBar()
                }
            })
    }
}
