/*
 * Provides the single Privacy object through DataSource; a refresh flag in preferences decides
 * whether to fetch it from the network or read it from the database first. Storing a fetched copy
 * clears the flag.
 */
package ca.valvinor.torontowastewizard.data.repository.source

import ca.valvinor.torontowastewizard.data.api.APIHelper
import ca.valvinor.torontowastewizard.data.database.DbHelper
import ca.valvinor.torontowastewizard.data.database.PrefHelper
import ca.valvinor.torontowastewizard.data.model.Privacy
import io.reactivex.Observable

class PrivacyDataSource(private val myDBHelper: DbHelper,
                        private val apiHelper: APIHelper,
                        private val prefHelper: PrefHelper) : DataSource<Privacy, Any>(Any()) {



    override fun shouldFetch(): Boolean {
        return prefHelper.getRefreshPrivacyDataFlag()
    }

    override fun fetchFromNetwork(param: Any): Observable<Privacy> {
        return apiHelper.getPrivacy()
    }

    override fun loadFromDatabase(param: Any, type: Int): Observable<Privacy> {
        return myDBHelper.getPrivacy()
    }

    override fun saveInDatabase(result: Privacy) {
        myDBHelper.savePrivacy(result)
        // Placed after the save so a save that throws leaves the next call going to the network
        // first.
        prefHelper.resetRefreshPrivacyDataFlag()
    }


}
