/*
 * Coordinates loading and saving of reminders between the repository and the attached view.
 * attachView creates a new CompositeDisposable and stores the view. detachView clears tracked
 * subscriptions and nulls the view, so later results are dropped. getReminders shows progress and
 * forwards emitted lists. saveReminders writes to the repository, then notifies the view and
 * starts or clears WorkerService reminders. attachView must come before getReminders, or the load
 * subscription is not tracked.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.reminder

import android.util.Log

import ca.valvinor.torontowastewizard.data.model.Reminder
import ca.valvinor.torontowastewizard.data.repository.reminder.IReminderRepository
import ca.valvinor.torontowastewizard.presentation.schedule.dagger.ScheduleScope
import ca.valvinor.torontowastewizard.work.WorkerService

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@ScheduleScope
class ReminderPresenter(
    private val mReminderRepository: IReminderRepository,
    private val workerService: WorkerService
) : IReminderPresenter {
    private var mCompositeDisposable: CompositeDisposable? = null
    private var mView: IReminderView? = null

    override fun attachView(view: IReminderView) {
        mCompositeDisposable = CompositeDisposable()
        mView = view
    }

    override fun detachView() {
        mCompositeDisposable?.clear()
        mView = null
    }

    override fun saveReminders(reminders: List<Reminder>) {
        mReminderRepository.saveReminders(reminders)
        // just(Unit) emits as soon as it is subscribed, on the calling thread, so the block runs
        // at once after the repository call. Its subscription is not added to the composite.
        Observable.just(Unit)
            .subscribe {
                mView?.savingCompleted()
                // An empty list clears scheduled reminder work, and a non-empty list starts it.
                if (reminders.isEmpty()) {
                    workerService.clearsReminders()
                } else {
                    workerService.startReminders()
                }
            }
    }

    override fun getReminders() {
        mView?.showProgressBar()
        mReminderRepository.getReminders()
            .subscribe(object : Observer<List<Reminder>> {
                override fun onComplete() {

                }

                override fun onSubscribe(disposable: Disposable) {
                    // Tracking the subscription lets detachView cancel a load still in flight.
                    // When the composite is null the subscription is not tracked.
                    mCompositeDisposable?.add(disposable)
                }

                override fun onNext(reminders: List<Reminder>) {
                    mView?.displayReminders(reminders)
                    // onComplete does nothing, so the progress bar is hidden only by onNext or
                    // onError.
                    mView?.hideProgressBar()
                }

                override fun onError(e: Throwable) {
                    mView?.hideProgressBar()
                    // Errors are only logged. Beyond hiding progress, the view is not told about
                    // the failure.
                    Log.e(javaClass.name, e.message, e)
                }

            })
    }
}
