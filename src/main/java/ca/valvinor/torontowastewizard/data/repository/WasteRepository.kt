/*
 * Supplies waste items. The two list loads call the data source with different integer arguments,
 * and search and single-item lookup query the database helper directly. Every method returns the
 * underlying Observable unchanged.
 */
package ca.valvinor.torontowastewizard.data.repository

import ca.valvinor.torontowastewizard.data.database.DbHelper
import ca.valvinor.torontowastewizard.data.model.WasteItem
import ca.valvinor.torontowastewizard.data.repository.source.WasteItemDataSource
import io.reactivex.Observable

class WasteRepository(private val wasteItemDataSource: WasteItemDataSource,
                         private val myDBHelper: DbHelper){

    fun loadWasteItemList(): Observable<List<WasteItem>> {
        return wasteItemDataSource.getResult(0)
    }

    fun loadPopularWasteItemList(): Observable<List<WasteItem>> {
        return wasteItemDataSource.getResult(1)
    }

    /**
     * Search reads the local database, not the data source.
     */
    fun searchWasteItemList(term: String): Observable<List<WasteItem>> {
        return myDBHelper.searchWasteItem(term)
    }

    fun loadWasteItem(wasteItemName: String): Observable<WasteItem> {
        return myDBHelper.getWasteItem(wasteItemName)
    }

}
