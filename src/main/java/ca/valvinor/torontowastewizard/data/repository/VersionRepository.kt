/*
 * Fetches version numbers from the API and saves them in preferences. checkVersions chains two
 * network calls: it stores the overall API version first, then reads the per-dataset version list
 * and stores the version of each known dataset whose endpoint appears in it. The emitted true only
 * signals that the chain finished, and a failure in either call arrives as an error instead.
 */
package ca.valvinor.torontowastewizard.data.repository

import ca.valvinor.torontowastewizard.data.api.APIHelper
import ca.valvinor.torontowastewizard.data.database.PrefHelper
import ca.valvinor.torontowastewizard.data.model.DataVersion
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VersionRepository(private val prefHelper: PrefHelper,
                        private val apiHelper: APIHelper) {

    /**
     * findDataVersion compares apiName with == against the endpoint strings in the server's list,
     * so a mismatch means that version is never stored.
     */
    private enum class DataVersionType(val apiName: String){
        WASTE_ITEM("waste_wizard.json"),
        DROP_OFF_DEPOT("drop_off_depot.json"),
        DONATION_CENTER("donation_centre.json"),
        CONTACT("contact_us.json"),
        PRIVACY("privacy.json"),
        TERMS("terms_of_service.json")
    }

    fun checkVersions(): Observable<Boolean> {
        return apiHelper.getAPIVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { apiVersion ->
                prefHelper.setAPIVersion(apiVersion.data)

                // Because this request is returned from flatMap, it starts only after the API
                // version has been saved.
                apiHelper.getDataVersionList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .flatMap { dataVersionList ->
                findDataVersion(dataVersionList, DataVersionType.WASTE_ITEM)?.let {
                    // If a dataset is absent from the list, its stored version is left as it was
                    // and not cleared.
                    prefHelper.setWasteItemDataVersion(it)
                }

                findDataVersion(dataVersionList, DataVersionType.DROP_OFF_DEPOT)?.let {
                    prefHelper.setDropOffDepotDataVersion(it)
                }

                findDataVersion(dataVersionList, DataVersionType.DONATION_CENTER)?.let {
                    prefHelper.setDonationCenterDataVersion(it)
                }

                findDataVersion(dataVersionList, DataVersionType.CONTACT)?.let {
                    prefHelper.setContactDataVersion(it)
                }

                findDataVersion(dataVersionList, DataVersionType.PRIVACY)?.let {
                    prefHelper.setPrivacyDataVersion(it)
                }

                findDataVersion(dataVersionList, DataVersionType.TERMS)?.let {
                    prefHelper.setTermsDataVersion(it)
                }

                Observable.just(true)

            }
    }

    private fun findDataVersion(dataVersionList: List<DataVersion>, dataVersionType: DataVersionType): Int? {

        // The first matching entry wins, so a list with two waste_wizard.json entries yields the
        // earlier entry's version.
        for (item in dataVersionList){
            if (item.endpoint==dataVersionType.apiName){
                return item.version
            }
        }

        return null
    }
}
