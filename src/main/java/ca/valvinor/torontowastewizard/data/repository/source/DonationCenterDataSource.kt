/*
 * Gives donation centers to callers through DataSource, reading a preference flag to decide
 * between network and database first. A successful save turns the flag off, so later requests are
 * served from the database until something sets it again.
 */
package ca.valvinor.torontowastewizard.data.repository.source

import ca.valvinor.torontowastewizard.data.api.APIHelper
import ca.valvinor.torontowastewizard.data.database.DbHelper
import ca.valvinor.torontowastewizard.data.database.PrefHelper
import ca.valvinor.torontowastewizard.data.model.DonationCenter
import io.reactivex.Observable

/**
 * The Any() param reaches every hook, but none of these overrides reads it.
 */
class DonationCenterDataSource(private val myDBHelper: DbHelper,
                               private val apiHelper: APIHelper,
                               private val prefHelper: PrefHelper) : DataSource<List<DonationCenter>, Any>(Any()) {

    override fun shouldFetch(): Boolean {
        return prefHelper.getRefreshDonationCenterDataFlag()
    }

    override fun fetchFromNetwork(param: Any): Observable<List<DonationCenter>> {
        return apiHelper.getDonationCenterList()
    }

    override fun loadFromDatabase(param: Any, type: Int): Observable<List<DonationCenter>> {
        return myDBHelper.getDonationCenterList()
    }

    override fun saveInDatabase(result: List<DonationCenter>) {
        myDBHelper.saveDonationCenterList(result)
        // Reached only when the save above does not throw, so a failed save keeps the
        // network-first path.
        prefHelper.resetRefreshDonationCenterDataFlag()
    }


}
