/*
 * Provides the Terms object through DataSource, where a preference flag picks network or database
 * as the first source. When a fetched copy is saved the flag is cleared, so the database is read
 * first afterwards.
 */
package ca.valvinor.torontowastewizard.data.repository.source

import ca.valvinor.torontowastewizard.data.api.APIHelper
import ca.valvinor.torontowastewizard.data.database.DbHelper
import ca.valvinor.torontowastewizard.data.database.PrefHelper
import ca.valvinor.torontowastewizard.data.model.Terms
import io.reactivex.Observable

class TermsDataSource(private val myDBHelper: DbHelper,
                      private val apiHelper: APIHelper,
                      private val prefHelper: PrefHelper) : DataSource<Terms, Any>(Any()) {

    override fun shouldFetch(): Boolean {
        return prefHelper.getRefreshTermsDataFlag()
    }

    override fun fetchFromNetwork(param: Any): Observable<Terms> {
        return apiHelper.getTerms()
    }

    override fun loadFromDatabase(param: Any, type: Int): Observable<Terms> {
        return myDBHelper.getTerms()
    }

    override fun saveInDatabase(result: Terms) {
        myDBHelper.saveTerms(result)
        // Runs only once savedTerms has returned without throwing.
        prefHelper.resetRefreshTermsDataFlag()
    }


}
