/*
 * Turns each Retrofit call in APIService into an Observable that emits only the parsed body of a
 * successful response. Every method except getAPIVersion first reads the stored API version from
 * prefHelper and passes it as the leading path segment, so those requests need a version saved
 * there beforehand. getAPIVersion returns the fetched version without storing it. Each response
 * passes through flatMap, which either emits the body once or signals an error, and getImage also
 * decodes the bytes into a Bitmap.
 */
package ca.valvinor.torontowastewizard.data.api

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import ca.valvinor.torontowastewizard.data.database.PrefHelper
import ca.valvinor.torontowastewizard.data.model.APIVersion
import ca.valvinor.torontowastewizard.data.model.Contact
import ca.valvinor.torontowastewizard.data.model.DataVersion
import ca.valvinor.torontowastewizard.data.model.DonationCenter
import ca.valvinor.torontowastewizard.data.model.DropOffDepot
import ca.valvinor.torontowastewizard.data.model.Notification
import ca.valvinor.torontowastewizard.data.model.Privacy
import ca.valvinor.torontowastewizard.data.model.Terms
import ca.valvinor.torontowastewizard.data.model.WasteItem
import io.reactivex.Observable

class APIHelper(private val apiService: APIService, private val prefHelper: PrefHelper) {

    /**
     * Fetches the top-level version file, the only call in this class that does not read from
     * prefHelper.
     */
    fun getAPIVersion(): Observable<APIVersion> {
        return apiService.getAPIVersion()
            .flatMap {
                // Both checks are needed because a 2xx response can still have a null body, and
                // Observable.just rejects null, so a missing body goes to the error branch
                // instead.
                if (it.isSuccessful && it.body() != null) {
                    Observable.just(it.body())
                } else {
                    // The error carries no message or HTTP status, so a subscriber sees the same
                    // plain Exception for a 404, a 500 or an empty body, and every method below
                    // follows this pattern.
                    Observable.error(Exception())
                }
            }
    }

    fun getDataVersionList(): Observable<List<DataVersion>> {
        // The version is read when this method is called, not when the Observable is subscribed,
        // so a version saved later only affects later calls.
        return apiService.getDataVersionList(prefHelper.getAPIVersion())
            .flatMap {
                if (it.isSuccessful && it.body() != null) {
                    Observable.just(it.body())
                } else {
                    Observable.error(Exception())
                }
            }
    }

    fun getWasteItemList(): Observable<List<WasteItem>> {
        return apiService.getWasteItemList(prefHelper.getAPIVersion())
            .flatMap {
                if (it.isSuccessful && it.body() != null) {
                    Observable.just(it.body())
                } else {
                    Observable.error(Exception())
                }
            }
    }

    fun getDropOffDepotList(): Observable<List<DropOffDepot>> {
        return apiService.getDropOffDepotList(prefHelper.getAPIVersion())
            .flatMap {
                if (it.isSuccessful && it.body() != null) {
                    Observable.just(it.body())
                } else {
                    Observable.error(Exception())
                }
            }
    }

    fun getDonationCenterList(): Observable<List<DonationCenter>> {
        return apiService.getDonationCenterList(prefHelper.getAPIVersion())
            .flatMap {
                if (it.isSuccessful && it.body() != null) {
                    Observable.just(it.body())
                } else {
                    Observable.error(Exception())
                }
            }
    }

    fun getImage(imageName: String): Observable<Bitmap> {
        return apiService.getImage(prefHelper.getAPIVersion(), imageName)
            .flatMap {
                // The body is held in a local so the null check and the smart cast apply to the
                // same value that is read below.
                val body = it.body()
                if (it.isSuccessful && body != null) {
                    // Decoding runs inside flatMap, so it happens on whichever scheduler delivers
                    // the response.
                    Observable.just(BitmapFactory.decodeStream(body.byteStream()))
                } else {
                    Observable.error(Exception())
                }
            }
    }

    fun getContactList(): Observable<List<Contact>> {
        return apiService.getContactList(prefHelper.getAPIVersion())
            .flatMap {
                if (it.isSuccessful && it.body() != null) {
                    Observable.just(it.body())
                } else {
                    Observable.error(Exception())
                }
            }
    }

    fun getPrivacy(): Observable<Privacy> {
        return apiService.getPrivacy(prefHelper.getAPIVersion())
            .flatMap {
                if (it.isSuccessful && it.body() != null) {
                    Observable.just(it.body())
                } else {
                    Observable.error(Exception())
                }
            }
    }

    fun getTerms(): Observable<Terms> {
        return apiService.getTerms(prefHelper.getAPIVersion())
            .flatMap {
                if (it.isSuccessful && it.body() != null) {
                    Observable.just(it.body())
                } else {
                    Observable.error(Exception())
                }
            }
    }

    fun getNotifications(): Observable<List<Notification>> {
        // An empty list body is not null, so it is emitted as an empty list rather than treated as
        // an error.
        return apiService.getNotifications(prefHelper.getAPIVersion())
            .flatMap {
                if (it.isSuccessful && it.body() != null) {
                    Observable.just(it.body())
                } else {
                    Observable.error(Exception())
                }
            }
    }
}
