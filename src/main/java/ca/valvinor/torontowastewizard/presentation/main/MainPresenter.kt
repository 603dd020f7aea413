/*
 * Checks for new notifications on an IO thread and passes each value to the attached view on the
 * main thread. Subscriptions are collected in a composite that detachView clears. The view
 * reference is dropped at the same time, so values arriving later go nowhere.
 */
package ca.valvinor.torontowastewizard.presentation.main

import ca.valvinor.torontowastewizard.data.repository.notifications.INotificationsRepository

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MainPresenter(private val notificationsRepository: INotificationsRepository) : IMainPresenter {

	private var mView: IMainView? = null
	private var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

	override fun loadNotificationsBadge() {
		notificationsRepository.getHasNewNotifications()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Observer<Boolean> {
					override fun onSubscribe(d: Disposable) {
						mCompositeDisposable?.add(d)
					}

					override fun onNext(show: Boolean) {
						mView?.showNotificationsBadge(show)
					}

					override fun onComplete() {
					}

					// Errors are swallowed, leaving the badge as it was.
					override fun onError(e: Throwable) {
					}

				})
	}

	override fun attachView(view: IMainView) {
		mView = view
	}

	override fun detachView() {
		mCompositeDisposable?.clear()
		mView = null
	}

}
