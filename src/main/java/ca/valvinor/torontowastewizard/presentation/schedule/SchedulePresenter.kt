/*
 * Drives the schedule screen by subscribing to the address, reminder and collection-schedule
 * repositories and turning each emission into IScheduleView calls, most of them bracketed by
 * showing and hiding the progress bar. attachView has to come first, because it creates the
 * CompositeDisposable that subscriptions register in and sets the view. detachView clears those
 * subscriptions and drops the view, after which the safe calls on mView do nothing. loadCalendar
 * chains into getDefaultAddress once loading reports completion, and setDefaultAddress falls
 * through to saveDefaultAddress when no default exists. Both saveDefaultAddress and
 * removeDefaultAddress clear the shared CompositeDisposable, which disposes every other
 * subscription it tracks.
 */
package ca.valvinor.torontowastewizard.presentation.schedule

import android.content.Context
import android.util.Log

import ca.valvinor.torontowastewizard.data.model.AddressCandidate
import ca.valvinor.torontowastewizard.data.model.CollectionDateItem
import ca.valvinor.torontowastewizard.data.repository.collectionSchedule.ICollectionScheduleRepository
import ca.valvinor.torontowastewizard.data.repository.reminder.IReminderRepository
import ca.valvinor.torontowastewizard.data.repository.searchAddress.ISearchAddressRepository
import ca.valvinor.torontowastewizard.presentation.Constants
import ca.valvinor.torontowastewizard.presentation.schedule.dagger.ScheduleScope

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@ScheduleScope
class SchedulePresenter(
    private val mSearchAddressRepository: ISearchAddressRepository,
    private val mReminderRepository: IReminderRepository,
    private val mContext: Context,
    private val mScheduleRepository: ICollectionScheduleRepository
): ISchedulePresenter {
    /**
     * Null until attachView runs. Subscriptions made before that are never added, so detachView
     * cannot dispose them.
     */
    private var mCompositeDisposable : CompositeDisposable? = null
    private var mView: IScheduleView? = null

    /**
     * Each attach builds a new CompositeDisposable and replaces whichever one an earlier attach
     * left behind.
     */
    override fun attachView(view: IScheduleView) {
        mCompositeDisposable = CompositeDisposable()
        mView = view
    }

    override fun detachView() {
        // clear disposes the tracked subscriptions but keeps the container usable. Dropping the
        // view turns any late callbacks into no-ops.
        mCompositeDisposable?.clear()
        mView = null
    }

    /**
     * Shows progress, then displays the stored default address. A candidate whose AREACURSOR1 is
     * null counts as having no default and is shown as empty. Errors only hide the progress bar.
     */
    override fun getDefaultAddress() {
        mView?.showProgressBar()
        mSearchAddressRepository.getDefaultAddress()
            .subscribe(object : Observer<AddressCandidate> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable?.add(d)
                }

                override fun onNext(addressCandidate: AddressCandidate) {
                    if (addressCandidate.AREACURSOR1 != null) {
                        mView?.displayDefaultAddress(addressCandidate)
                    } else {
                        mView?.displayEmptyAddress()
                    }
                    mView?.hideProgressBar()
                }

                override fun onError(e: Throwable) {
                    mView?.hideProgressBar()
                }

                override fun onComplete() {
                    
                }
            })
    }

    //region Public Methods
    override fun loadCalendar() {
            // Progress stays visible while the repository emits false. The first true hides it and
            // chains into getDefaultAddress, which shows the bar again until the address arrives.
            mView?.showProgressBar()
        mScheduleRepository
            .loadCollectionsDate()
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable?.add(d)
                }

                override fun onNext(isLoadingCompleted: Boolean) {
                    mView?.calendarLoading(isLoadingCompleted)
                    if (isLoadingCompleted) {
                        mView?.hideProgressBar()
                        getDefaultAddress()
                    }
                }

                override fun onError(e: Throwable) {
                    mView?.hideProgressBar()
                }

                override fun onComplete() {
                    
                }
            })
    }

    // Asks before replacing an existing default address, otherwise saves right away
    override fun setDefaultAddress(addressCandidate: AddressCandidate?) {
        mSearchAddressRepository.isDefaultAddress().doOnSubscribe {
            mCompositeDisposable?.add(it)
        }.subscribe({
            // A true result means a default already exists, so the user confirms through the
            // dialog before anything is saved.
            if (it) {
                mView?.showDialogSetDefaultAddress()
            } else {
                saveDefaultAddress(addressCandidate)
            }
        }, {
            // A failed check saves nothing; it is only logged.
            Log.e(this::class.java.name, it.message, it)
        })
    }

    override fun saveDefaultAddress(addressCandidate: AddressCandidate?) {
        // A null candidate does nothing, and no progress bar is hidden either.
        addressCandidate?.let { candidate ->
            mSearchAddressRepository.saveDefaultAddress(candidate)?.doOnSubscribe {
                // Clearing first disposes every subscription tracked so far, including any load
                // still running, so only this save stays tracked.
                mCompositeDisposable?.clear()
                mCompositeDisposable?.add(it)
            }?.subscribe({
                // On success the candidate that was passed in is displayed; it is not read back
                // from the repository.
                mView?.hideProgressBar()
                mView?.displayDefaultAddress(candidate)
            }, {
                Log.e(this::class.java.name, it.message, it)
                mView?.hideProgressBar()
            })
        }
    }

    /**
     * The calendar string goes to the repository unchanged. Each emitted list hides the progress
     * bar and is handed to the view.
     */
    override fun getCollectionsDatePerCalendar(calendar: String) {
        mView?.showProgressBar()
        mScheduleRepository.getCollectionsDateItemPerCalendar(calendar)
            .subscribe(object : Observer<List<CollectionDateItem>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable?.add(d)
                }

                override fun onNext(collectionDate: List<CollectionDateItem>) {
                    mView?.hideProgressBar()
                    mView?.displayCollectionsDate(collectionDate)
                }

                override fun onError(e: Throwable) {
                    mView?.hideProgressBar()
                }

                override fun onComplete() {
                    
                }
            })
    }

    /**
     * Forwards each emitted Boolean to updateReminderTxt. Errors are only logged, and the reminder
     * text keeps its current state.
     */
    override fun checkReminders() {
        mReminderRepository.checkReminders().subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable?.add(d)
            }

            override fun onNext(isReminders: Boolean) {
                mView?.updateReminderTxt(isReminders)
            }

            override fun onError(e: Throwable) {
                Log.e(this::class.java.name, e.message, e)
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * Decides how to show a looked-up address. When its ADDRESS_FULL equals that of the stored
     * default, it is shown as the default; otherwise a saved flag chooses the view call.
     */
    override fun compareDefaultAddress(mAddressCandidate: AddressCandidate) {
        mView?.showProgressBar()
        mSearchAddressRepository.getDefaultAddress()
            .subscribe(object : Observer<AddressCandidate> {
                override fun onSubscribe(disposable: Disposable) {
                    mCompositeDisposable?.add(disposable)
                }

                override fun onNext(defaultAddressCandidate: AddressCandidate) {
                    if(mAddressCandidate.ADDRESS_FULL == defaultAddressCandidate.ADDRESS_FULL) {
                        mView?.displayDefaultAddress(defaultAddressCandidate)
                    } else {
                        // The flag is read from a private preferences file whose name is the same
                        // as its key, and an absent flag counts as false. For example, true shows
                        // the candidate through displayAddress, while false calls
                        // displaySetDefaultAddress.
                        mContext.getSharedPreferences(Constants.DISPLAY_SET_DEFAULT_ADDRESS,
                            Context.MODE_PRIVATE)
                            .getBoolean(Constants.DISPLAY_SET_DEFAULT_ADDRESS, false).run {
                                if (this) {
                                    mView?.displayAddress(mAddressCandidate)
                                } else {
                                    mView?.displaySetDefaultAddress()
                                }
                            }

                    }
                    mView?.hideProgressBar()
                }

                override fun onError(throwable: Throwable) {
                    mView?.hideProgressBar()
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * No progress bar is shown here, yet both the result path and the error path hide it.
     */
    override fun removeDefaultAddress() {
            mSearchAddressRepository.removeDefaultAddress().subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable?.add(d)
                }

                // isDeleted is never checked, so any emission shows the empty address.
                override fun onNext(isDeleted: Boolean) {
                    mView?.displayEmptyAddress()
                    mView?.hideProgressBar()
                    // Clearing after the first result disposes this subscription along with every
                    // other tracked one.
                    mCompositeDisposable?.clear()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    mView?.hideProgressBar()
                }

                override fun onComplete() {
                    
                }
            })
    }
    //endregion
}
