/*
 * Serves the drop-off depot list via DataSource, where a preferences flag chooses whether the
 * network or the database is tried first. After fresh depots are stored the flag is reset, so the
 * database becomes the first source.
 */
package ca.valvinor.torontowastewizard.data.repository.source

import ca.valvinor.torontowastewizard.data.api.APIHelper
import ca.valvinor.torontowastewizard.data.database.DbHelper
import ca.valvinor.torontowastewizard.data.database.PrefHelper
import ca.valvinor.torontowastewizard.data.model.DropOffDepot
import io.reactivex.Observable

class DropOffDepotDataSource(private val myDBHelper: DbHelper,
                             private val apiHelper: APIHelper,
                             private val prefHelper: PrefHelper) : DataSource<List<DropOffDepot>, Any>(Any()) {

    override fun shouldFetch(): Boolean {
        return prefHelper.getRefreshDropOffDepotDataFlag()
    }

    override fun fetchFromNetwork(param: Any): Observable<List<DropOffDepot>> {
        return apiHelper.getDropOffDepotList()
    }

    override fun loadFromDatabase(param: Any, type: Int): Observable<List<DropOffDepot>> {
        return myDBHelper.getDropOffDepotList()
    }

    override fun saveInDatabase(result: List<DropOffDepot>) {
        myDBHelper.saveDropOffDepotList(result)
        // Follows the save, so the flag stays set whenever storing the list throws.
        prefHelper.resetRefreshDropOffDepotDataFlag()
    }


}
