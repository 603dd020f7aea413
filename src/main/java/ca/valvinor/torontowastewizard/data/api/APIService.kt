/*
 * Declares the Retrofit GET endpoints for the app's remote JSON files and images, with each path
 * resolved against the base URL of the Retrofit instance. Every endpoint except the version file
 * takes the API version as its first path segment, so the version file can be read without knowing
 * a version. Most calls return the full Response so the caller can check the status and body
 * itself.
 */
package ca.valvinor.torontowastewizard.data.api

import ca.valvinor.torontowastewizard.data.model.APIVersion
import ca.valvinor.torontowastewizard.data.model.CollectionDate
import ca.valvinor.torontowastewizard.data.model.Contact
import ca.valvinor.torontowastewizard.data.model.DataVersion
import ca.valvinor.torontowastewizard.data.model.DonationCenter
import ca.valvinor.torontowastewizard.data.model.DropOffDepot
import ca.valvinor.torontowastewizard.data.model.Notification
import ca.valvinor.torontowastewizard.data.model.Privacy
import ca.valvinor.torontowastewizard.data.model.Terms
import ca.valvinor.torontowastewizard.data.model.WasteItem
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface APIService {
    @GET("version.json")
    fun getAPIVersion(): Observable<Response<APIVersion>>

    /**
     * Retrofit fills {apiVersion} from the argument and throws if it is null, even though the type
     * allows null. For example, a version of v2 gives v2/dataversion.json.
     */
    @GET("{apiVersion}/dataversion.json")
    fun getDataVersionList(
        @Path("apiVersion") apiVersion: String?
    ): Observable<Response<List<DataVersion>>>

    @GET("{apiVersion}/waste_wizard.json")
    fun getWasteItemList(
        @Path("apiVersion") apiVersion: String?
    ): Observable<Response<List<WasteItem>>>

    @GET("{apiVersion}/drop_off_depot.json")
    fun getDropOffDepotList(
        @Path("apiVersion") apiVersion: String?
    ): Observable<Response<List<DropOffDepot>>>

    @GET("{apiVersion}/donation_centre.json")
    fun getDonationCenterList(
        @Path("apiVersion") apiVersion: String?
    ): Observable<Response<List<DonationCenter>>>

    /**
     * The image name is path-encoded, so a name containing a slash is sent as one escaped segment
     * rather than as a subfolder.
     */
    @GET("{apiVersion}/img/{imageName}")
    fun getImage(
        @Path("apiVersion") apiVersion: String?,
        @Path("imageName") imageName: String
    ): Observable<Response<ResponseBody>>

    /**
     * This returns the parsed list directly, so a non-2xx status reaches subscribers as an error
     * instead of a Response to inspect. The file name comes entirely from the calendar argument.
     */
    @GET("{apiVersion}/{calendar}")
    fun getCollectionCalendar(
        @Path("apiVersion") apiVersion: String?,
        @Path("calendar") calendar: String
    ): Observable<List<CollectionDate>>

    @GET("{apiVersion}/contact_us.json")
    fun getContactList(
        @Path("apiVersion") apiVersion: String?
    ): Observable<Response<List<Contact>>>

    @GET("{apiVersion}/privacy.json")
    fun getPrivacy(
        @Path("apiVersion") apiVersion: String?
    ): Observable<Response<Privacy>>

    @GET("{apiVersion}/terms_of_service.json")
    fun getTerms(
        @Path("apiVersion") apiVersion: String?
    ): Observable<Response<Terms>>

    @GET("{apiVersion}/notifications.json")
    fun getNotifications(
        @Path("apiVersion") apiVersion: String?
    ): Observable<Response<List<Notification>>>
}
