/*
 * Loads a waste item and then its image on the io scheduler and delivers results to the attached
 * view on the main thread. Callers must call attachView before any load, because it creates the
 * container that every subscription registers its Disposable in and stores the view that receives
 * results. detachView cancels pending loads and drops the view. The image load is started by the
 * view itself from displayWasteItem.
 */
package ca.valvinor.torontowastewizard.presentation.waste

import android.graphics.Bitmap

import ca.valvinor.torontowastewizard.data.model.WasteItem
import ca.valvinor.torontowastewizard.data.repository.ImageRepository
import ca.valvinor.torontowastewizard.data.repository.WasteRepository

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Presenter that handles the interaction between the [IWasteItemView] and the repositories
 * containing waste item data
 */
class WasteItemPresenter(private val wasteRepository: WasteRepository, private val imageRepository: ImageRepository) : IWasteItemPresenter
{
    private var mView: IWasteItemView? = null
    // Stays null until attachView, so subscriptions made before then are not tracked and
    // detachView cannot cancel them.
    private var mCompositeDisposable: CompositeDisposable? = null


    override fun attachView(view: IWasteItemView)
    {
        // A new container each time, since detachView clears the previous one.
        mCompositeDisposable = CompositeDisposable()
        mView = view
    }


    override fun detachView()
    {
        // clear disposes every pending load but keeps the container reusable.
        mCompositeDisposable?.clear()
        mView = null
    }


    /**
     * Fetches a waste item by name
     */
    override fun loadWasteItem(wasteItemName: String)
    {
        mView?.showProgressBar()

        wasteRepository.loadWasteItem(wasteItemName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<WasteItem>
                {
                    override fun onComplete()
                    {
                        // The progress bar is hidden on completion and on error, but not after
                        // each item.
                        mView?.hideProgressBar()
                    }

                    override fun onSubscribe(disposable: Disposable)
                    {
                        // Registering here lets detachView cancel this load.
                        mCompositeDisposable?.add(disposable)
                    }

                    override fun onNext(wasteItem: WasteItem)
                    {
                        // Each emitted item is displayed in turn, so a later item overwrites an
                        // earlier one.
                        mView?.displayWasteItem(wasteItem)
                    }

                    override fun onError(e: Throwable)
                    {
                        mView?.hideProgressBar()
                    }
                })
    }


    /**
     * Fetches a waste item image by filename
     */
    override fun loadWasteItemImage(imageName: String)
    {
        imageRepository.loadWasteItemImage(imageName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Bitmap>
                {
                    override fun onComplete()
                    {
                    }


                    override fun onSubscribe(disposable: Disposable)
                    {
                        mCompositeDisposable?.add(disposable)
                    }


                    override fun onNext(bitmap: Bitmap)
                    {
                        mView?.displayWasteItemImage(bitmap)
                    }


                    override fun onError(e: Throwable)
                    {
                        // Any failure to load the image, including a missing file, falls back to
                        // the placeholder.
                        mView?.noWasteItemImage()
                    }
                })
    }
}
