/*
 * Declares access to the collection schedule: reading a calendar's weeks either as stored records
 * or as display items, and starting the first load of collection dates.
 */
package ca.valvinor.torontowastewizard.data.repository.collectionSchedule

import ca.valvinor.torontowastewizard.data.model.CollectionDate
import ca.valvinor.torontowastewizard.data.model.CollectionDateItem
import io.reactivex.Observable

interface ICollectionScheduleRepository {

    fun getCollectionsDateItemPerCalendar(calendar: String): Observable<List<CollectionDateItem>>

    fun getCollectionsDatePerCalendar(calendar: String): Observable<List<CollectionDate>>

    fun loadCollectionsDate(): Observable<Boolean>
}
