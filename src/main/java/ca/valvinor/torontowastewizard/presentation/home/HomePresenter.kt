/*
 * Runs the home screen's three loads. Each load subscribes to a repository stream and adds its
 * Disposable to the composite that attachView creates; detachView clears it and drops the view.
 * Every view call goes through mView?, so an event that arrives after detaching is ignored. Only
 * the popular-list load switches threads; the other two run on whatever thread their repositories
 * use.
 */
package ca.valvinor.torontowastewizard.presentation.home

import android.util.Log

import ca.valvinor.torontowastewizard.data.model.WasteItem
import ca.valvinor.torontowastewizard.data.repository.WasteRepository
import ca.valvinor.torontowastewizard.data.repository.collectionSchedule.ICollectionScheduleRepository
import ca.valvinor.torontowastewizard.data.repository.notifications.INotificationsRepository

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HomePresenter(

        private val wasteRepository: WasteRepository,
        private val scheduleRepository: ICollectionScheduleRepository,
        private val notificationsRepository: INotificationsRepository

) : IHomePresenter {

    private var mView: IHomeView? = null
    /**
     * The container is null until attachView, so a load started earlier keeps no handle to
     * dispose.
     */
    private var mCompositeDisposable: CompositeDisposable? = null

    override fun attachView(view: IHomeView) {
        mCompositeDisposable = CompositeDisposable()
        mView = view
    }

    override fun detachView() {
        mCompositeDisposable?.clear()
        mView = null
    }

    override fun loadPopularWasteItemList() {

        mView?.showProgressBar()
        // The load runs on the io scheduler and its results arrive on the main thread. Each onNext
        // hides the bar and replaces the shown list. Completion or an error also hides the bar,
        // and an error shows no list.
        wasteRepository.loadPopularWasteItemList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<WasteItem>> {
                    override fun onNext(wasteItemList: List<WasteItem>) {
                        mView?.hideProgressBar()
                        mView?.displayPopularWasteItemList(wasteItemList)
                    }

                    override fun onComplete() {
                        mView?.hideProgressBar()
                    }

                    override fun onSubscribe(disposable: Disposable) {
                        mCompositeDisposable?.add(disposable)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        mView?.hideProgressBar()
                    }
                })
    }

    override fun loadCalendar() {
        mView?.showProgressBar()

        // Without a scheduler switch, these callbacks run on the repository's emitting thread.
        // onNext only logs the flag, and an error hides the bar.
        scheduleRepository.loadCollectionsDate().subscribe(object : Observer<Boolean> {
            override fun onNext(isLoadingCompleted: Boolean) {
                Log.d("HomePresenter", "calendar is updated = $isLoadingCompleted")
            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable?.add(d)
            }

            override fun onError(e: Throwable) {
                mView?.hideProgressBar()
            }

            override fun onComplete() {

            }

        })
    }

    override fun loadNotifications() {
        // Every callback is empty, so results and errors are ignored here; the subscription is
        // kept only so detachView can dispose it.
        notificationsRepository.loadNotifications().subscribe(object : Observer<Boolean> {

            override fun onNext(t: Boolean) {

            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable?.add(d)
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }

        })
    }
}
