/*
 * Supplies the contact list through the shared DataSource flow, picking network or database first
 * from a refresh flag kept in preferences. Saving a fresh list clears the flag, so later calls
 * read the database first.
 */
package ca.valvinor.torontowastewizard.data.repository.source

import ca.valvinor.torontowastewizard.data.api.APIHelper
import ca.valvinor.torontowastewizard.data.database.DbHelper
import ca.valvinor.torontowastewizard.data.database.PrefHelper
import ca.valvinor.torontowastewizard.data.model.Contact
import io.reactivex.Observable

class ContactDataSource(private val myDBHelper: DbHelper,
                        private val apiHelper: APIHelper,
                        private val prefHelper: PrefHelper) : DataSource<List<Contact>, Any>(Any()) {


    override fun shouldFetch(): Boolean {
        return prefHelper.getRefreshContactDataFlag()
    }

    override fun fetchFromNetwork(param: Any): Observable<List<Contact>> {
        return apiHelper.getContactList()
    }

    override fun loadFromDatabase(param: Any, type: Int): Observable<List<Contact>> {
        return myDBHelper.getContactList()
    }

    override fun saveInDatabase(result: List<Contact>) {
        myDBHelper.saveContactList(result)
        // This runs only after the save returns, so a save that throws leaves the flag set and the
        // next call tries the network again.
        prefHelper.resetRefreshContactDataFlag()
    }


}
