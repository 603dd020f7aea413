/*
 * Supplies waste items through DataSource and can read either the full list or a popular subset
 * from the database. The network always returns the whole list, and the type given to getResult
 * only chooses which database query runs, including the reload after a save.
 */
package ca.valvinor.torontowastewizard.data.repository.source

import ca.valvinor.torontowastewizard.data.api.APIHelper
import ca.valvinor.torontowastewizard.data.database.DbHelper
import ca.valvinor.torontowastewizard.data.database.PrefHelper
import ca.valvinor.torontowastewizard.data.model.WasteItem
import io.reactivex.Observable

class WasteItemDataSource(private val myDBHelper: DbHelper,
                          private val apiHelper: APIHelper,
                          private val prefHelper: PrefHelper) : DataSource<List<WasteItem>, Any>(Any()) {


    companion object {
        const val TYPE_ALL = 0
        const val TYPE_POPULAR = 1
    }

    override fun shouldFetch(): Boolean {
        return prefHelper.getRefreshWasteItemDataFlag()
    }

    override fun fetchFromNetwork(param: Any): Observable<List<WasteItem>> {
        return apiHelper.getWasteItemList()
    }

    override fun loadFromDatabase(param: Any, type: Int): Observable<List<WasteItem>> {
        // Unknown types fall back to the full list. For example, getResult(1) with the flag set
        // fetches every item, saves them all, then emits only the popular query's rows.
        when (type) {
            TYPE_ALL -> return myDBHelper.getWasteItemList()
            TYPE_POPULAR -> return myDBHelper.getPopularWasteItemList()
            else -> return myDBHelper.getWasteItemList()
        }
    }

    override fun saveInDatabase(result: List<WasteItem>) {
        myDBHelper.saveWasteItemList(result)
        // Reset after the save, so a save that throws keeps the next call on the network.
        prefHelper.resetRefreshWasteItemDataFlag()
    }


}
