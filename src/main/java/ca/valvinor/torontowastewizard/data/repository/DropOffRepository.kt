/*
 * Offers one entry point for drop-off depots and donation centers. Full lists come from the two
 * data sources, while a single entry is looked up by name through the database helper. Each method
 * returns the underlying Observable unchanged, so its source decides threading and errors.
 */
package ca.valvinor.torontowastewizard.data.repository

import ca.valvinor.torontowastewizard.data.database.DbHelper
import ca.valvinor.torontowastewizard.data.model.DonationCenter
import ca.valvinor.torontowastewizard.data.model.DropOffDepot
import ca.valvinor.torontowastewizard.data.repository.source.DonationCenterDataSource
import ca.valvinor.torontowastewizard.data.repository.source.DropOffDepotDataSource
import io.reactivex.Observable

class DropOffRepository(private val dropOffDepotDataSource: DropOffDepotDataSource,
                             private val donationCenterDataSource: DonationCenterDataSource,
                             private val myDBHelper: DbHelper){

    fun loadDropOffDepotList(): Observable<List<DropOffDepot>> {
        return dropOffDepotDataSource.getResult()
    }

    /**
     * Single lookups skip the data sources and go straight to the database helper, unlike the list
     * loads.
     */
    fun loadDropOffDepot(dropOffDepotName: String): Observable<DropOffDepot> {
        return myDBHelper.getDropOffDepot(dropOffDepotName)
    }

    fun loadDonationCenterList(): Observable<List<DonationCenter>> {
        return donationCenterDataSource.getResult()
    }

    fun loadDonationCenter(donationCenterName: String): Observable<DonationCenter> {
        return myDBHelper.getDonationCenter(donationCenterName)
    }

}
