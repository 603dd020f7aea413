/*
 * Serves the waste collection calendar from the local database, and downloads and saves it through
 * the API when the database reports it is not yet loaded. Each public method reads from DbHelper
 * on the io scheduler and delivers its result on the Android main thread. The per-calendar item
 * method turns stored weeks into one list: a date entry followed by the kinds of waste collected
 * that week.
 */
package ca.valvinor.torontowastewizard.data.repository.collectionSchedule

import ca.valvinor.torontowastewizard.data.api.APIService
import ca.valvinor.torontowastewizard.data.database.DbHelper
import ca.valvinor.torontowastewizard.data.database.PrefHelper
import ca.valvinor.torontowastewizard.data.model.CollectionDate
import ca.valvinor.torontowastewizard.data.model.CollectionDateItem
import ca.valvinor.torontowastewizard.util.Utils
import android.util.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

class CollectionScheduleRepository (
        private val apiService: APIService,
        private val prefHelper: PrefHelper,
        private val myDBHelper: DbHelper): ICollectionScheduleRepository {

    /**
     * Emits the loaded flag as it was read. When the flag is false, the download is only started,
     * not awaited, so a false result means the data may reach the database later.
     */
    override fun loadCollectionsDate(): Observable<Boolean> {

        return myDBHelper.isCollectionsDateLoaded().flatMap {
            if (!it){
                saveCalendarToDbWithApi()
            }
            Observable.just(it)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getCollectionsDateItemPerCalendar(calendar: String): Observable<List<CollectionDateItem>> {
        return myDBHelper.getCollectionsDatePerCalendar(calendar).flatMap { createCollectionsDateItem(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getCollectionsDatePerCalendar(calendar: String): Observable<List<CollectionDate>> {
        return myDBHelper.getCollectionsDatePerCalendar(calendar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Requests the file named after the current calendar year, such as
     * collection_calendar_<year>.json, and stores the parsed result. On each failure it logs the
     * error and schedules a new full attempt three seconds later.
     */
    private fun saveCalendarToDbWithApi(): Disposable {

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        val fileName = "collection_calendar_$currentYear.json"

        return apiService.getCollectionCalendar(prefHelper.getAPIVersion(), fileName)
                .doOnError {
                    // try the download again after a short delay
                    Observable.timer(3, TimeUnit.SECONDS)
                            .doOnNext { saveCalendarToDbWithApi() }
                            .onErrorReturn { null }
                            .subscribe()
                }
                .subscribe({
                    myDBHelper.saveCollectionDate(it)
                }, {
                    Log.e("Error", "getCollectionCalendar", it)
                })
    }

    /**
     * For each week, adds a date entry and then one entry per true flag, in a fixed order. A week
     * with only garbage and green_bin true yields date, garbage, greenBin. week_starting and every
     * flag must be non-null, or !! throws.
     */
    private fun createCollectionsDateItem(collections:List<CollectionDate>): Observable<List<CollectionDateItem>> {

        val collectionItems = ArrayList<CollectionDateItem>()

        collections.forEach {
            collectionItems.add(CollectionDateItem.date(Utils.toParsedDate(it.week_starting!!)))
            if (it.recycling!!)
                collectionItems.add(CollectionDateItem.recycling())
            if (it.garbage!!)
                collectionItems.add(CollectionDateItem.garbage())
            if (it.green_bin!!)
                collectionItems.add(CollectionDateItem.greenBin())
            if (it.yard_waste!!)
                collectionItems.add(CollectionDateItem.yardWaste())
            if (it.christmas_tree!!)
                collectionItems.add(CollectionDateItem.christmasTree())
        }

        return Observable.just(collectionItems)
    }
}
