/*
 * Loads the contact list and the version name from SettingsRepository and hands them to the
 * attached view. attachView creates a fresh CompositeDisposable and stores the view. detachView
 * clears the subscriptions and drops the view. Each view call is null-safe, so a result that
 * arrives while no view is attached is dropped. The list query runs on the io scheduler and
 * reports on the main thread.
 */
package ca.valvinor.torontowastewizard.presentation.settings.contact

import ca.valvinor.torontowastewizard.data.model.Contact
import ca.valvinor.torontowastewizard.data.repository.SettingsRepository
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ContactPresenter(private val settingsRepository: SettingsRepository): IContactPresenter {
    /**
     * Null until attachView runs; a subscription made before then is not tracked and cannot be
     * cancelled by detachView.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    private var mView: IContactView? = null

    override fun attachView(view: IContactView) {
        // A new container is made on every attach, because detachView clears the old one.
        mCompositeDisposable = CompositeDisposable()
        mView = view
    }

    override fun detachView() {
        mCompositeDisposable?.clear()
        mView = null
    }

    override fun loadContactList() {
        mView?.showProgressBar()

        // Work runs on an io thread; callbacks switch to the main thread so the view can touch
        // widgets.
        settingsRepository.loadContactList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<Contact>> {
                override fun onComplete() {
                    mView?.hideProgressBar()
                }

                // Tracking the subscription lets detachView cancel it.
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable?.add(d)
                }

                override fun onNext(contactList: List<Contact>) {
                    mView?.displayContactList(contactList)
                }

                // On error the view only hides progress; it gets no list and no message.
                override fun onError(e: Throwable) {
                    mView?.hideProgressBar()
                }
            })
    }
    override fun loadVersion(){
        // A null name becomes an empty string because displayVersionName takes a non-null String;
        // this runs on the caller's thread.
        val versionName = settingsRepository.loadVersionName() ?: ""
        mView?.displayVersionName(versionName)
    }

}
