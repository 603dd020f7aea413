/*
 * Runs the repository's version check off the main thread and relays its result to the attached
 * splash view. attachView creates a fresh CompositeDisposable and detachView clears it, so
 * subscriptions are tracked only between the two calls. If checkVersions runs before attachView,
 * its subscription is not tracked. Each emitted value reports update success or failure, and both
 * completion and error end by hiding progress and calling onVersionsChecked.
 */
package ca.valvinor.torontowastewizard.presentation.start

import ca.valvinor.torontowastewizard.data.repository.VersionRepository

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SplashPresenter(private val versionRepository: VersionRepository) : ISplashPresenter {

    private var mView: ISplashView? = null
    private var mCompositeDisposable: CompositeDisposable? = null

    override fun attachView(view: ISplashView) {
        mView = view
        mCompositeDisposable = CompositeDisposable()
    }

    override fun detachView() {
        mView = null
        // clear disposes the held subscriptions but leaves the container reusable.
        mCompositeDisposable?.clear()
    }

    override fun checkVersions() {
        mView?.showProgressBar()
        // The work runs on the io scheduler, and callbacks arrive on the Android main thread so
        // they can touch the view.
        versionRepository.checkVersions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable?.add(d)
                }

                override fun onNext(updated: Boolean) {
                    if (updated) {
                        mView?.onVersionsUpdateSucceed()
                    } else {
                        mView?.onVersionsUpdateFail()
                    }
                }

                // An error still counts as a finished check, so the splash screen moves on instead
                // of stalling.
                override fun onError(e: Throwable) {
                    mView?.onVersionsUpdateFail()
                    mView?.hideProgressBar()
                    mView?.onVersionsChecked()
                }

                override fun onComplete() {
                    mView?.hideProgressBar()
                    mView?.onVersionsChecked()
                }

            })
    }
}
