/*
 * Loads notifications from the repository and marks them viewed. Each call runs on the io
 * scheduler and delivers its result on the Android main thread. attachView must be called first,
 * because it creates the CompositeDisposable that collects each subscription and sets the view
 * that receives loaded lists. detachView drops the view and clears the subscriptions, and a later
 * attachView starts with a new container.
 */
package ca.valvinor.torontowastewizard.presentation.notifications

import ca.valvinor.torontowastewizard.data.model.NotificationModel
import ca.valvinor.torontowastewizard.data.repository.notifications.INotificationsRepository

import io.reactivex.CompletableObserver
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class NotificationsPresenter(private val notificationsRepository: INotificationsRepository) :
    INotificationsPresenter {

    private var mView: INotificationsView? = null
    /**
     * This stays null until attachView runs. A subscription started before that is not added to
     * it, so detachView cannot clear it.
     */
    private var mCompositeDisposable: CompositeDisposable? = null

    override fun attachView(view: INotificationsView) {
        mCompositeDisposable = CompositeDisposable()
        mView = view
    }

    override fun detachView() {
        mView = null
        // clear disposes every tracked subscription, so pending loads and updates stop delivering.
        mCompositeDisposable?.clear()
    }

    override fun loadNotifications() {
        notificationsRepository.getNotifications()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<NotificationModel>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable?.add(d)
                }

                override fun onNext(t: List<NotificationModel>) {
                    // The safe call drops results that arrive after detachView has set the view to
                    // null.
                    mView?.showNotifications(t)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    override fun setNotificationsViewed() {
        notificationsRepository.setViewNotifications()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable?.add(d)
                }

                override fun onError(e: Throwable) {
                }
            })
    }
}
