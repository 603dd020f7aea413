/*
 * Loads the terms content from SettingsRepository on the I/O scheduler and hands it to the
 * attached view on the Android main thread. attachView supplies a fresh CompositeDisposable and
 * the view, and detachView clears the disposables and drops the view. loadTerms must therefore
 * follow attachView for its subscription to be tracked and its result shown. Every view call goes
 * through a null-safe reference, so callbacks after detach do nothing.
 */
package ca.valvinor.torontowastewizard.presentation.settings.terms

import ca.valvinor.torontowastewizard.data.model.Terms
import ca.valvinor.torontowastewizard.data.repository.SettingsRepository

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TermsPresenter(private val settingsRepository: SettingsRepository) : ITermsPresenter {
    private var mCompositeDisposable: CompositeDisposable? = null
    private var mView: ITermsView? = null

    override fun attachView(view: ITermsView) {
        // Replaced on every attach, so each container is paired with one attached view.
        mCompositeDisposable = CompositeDisposable()
        mView = view
    }

    override fun detachView() {
        // clear disposes every tracked subscription but leaves the container usable.
        mCompositeDisposable?.clear()
        mView = null
    }

    override fun loadTerms() {
        mView?.showProgressBar()
        settingsRepository.loadTerms()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Terms> {
                override fun onSubscribe(d: Disposable) {
                    // Tracked here so detachView can cancel the request; before any attach the
                    // container is null and nothing is added.
                    mCompositeDisposable?.add(d)
                }

                override fun onNext(value: Terms) {
                    // Each emitted value replaces the text shown.
                    mView?.displayTerms(value)
                }

                override fun onError(e: Throwable) {
                    // The Throwable is not passed on; only the progress state is reset, so the
                    // view keeps what it showed before.
                    mView?.hideProgressBar()
                }

                override fun onComplete() {
                    // Progress ends on completion or error, not after each item.
                    mView?.hideProgressBar()
                }
            })
    }
}
