/*
 * Retrofit interface with two GET lookups against an address service, each returning an RxJava
 * Observable of a response model, with fixed query parameters written into each path.
 */
package ca.valvinor.torontowastewizard.data.api.torontoMap

import ca.valvinor.torontowastewizard.data.model.AddrCandidatesResponse
import ca.valvinor.torontowastewizard.data.model.AddrSuggestionsResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface APIMapService {
    @GET("findAddressCandidates?f=json&areaTypeCode1=RESW&areaTypeCode2=NTWC")
    fun getAddrCandidates(@Query("keyString") keyString: String): Observable<AddrCandidatesResponse>

    /**
     * Retrofit appends the row limit and search text to the fixed f and addressOnly parameters
     * already in the path.
     */
    @GET("suggest?f=json&addressOnly=0")
    fun getAddrSuggestions(@Query("retRowLimit") rowLimit: Int, @Query("searchString") address: String): Observable<AddrSuggestionsResponse>
}
