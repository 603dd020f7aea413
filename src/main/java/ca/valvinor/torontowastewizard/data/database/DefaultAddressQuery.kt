/*
 * Records the incoming candidate in the shared reference, then queries the area table for one row
 * matching the current area id, which DefaultAddressCursorMapper later joins back onto that
 * candidate.
 */
package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.AREACURSOR
import ca.valvinor.torontowastewizard.data.model.AddressCandidate

import io.reactivex.Observable

import kotlin.jvm.internal.Ref

internal class DefaultAddressQuery(private val defaultAddress: Ref.ObjectRef<AddressCandidate?>, private val dbHelper: DbHelper, private val areaId: Ref.IntRef) :
    (AddressCandidate) -> Observable<AREACURSOR> {
    override fun invoke(addressCandidate: AddressCandidate): Observable<AREACURSOR> {
        defaultAddress.element = addressCandidate
        // The id is read and put into the SQL when invoke runs, so later changes to the IntRef
        // don't affect this query; a missing row yields an AREACURSOR with an empty list instead
        // of an error.
        return dbHelper.briteDatabase.createQuery("area", "SELECT * FROM area " + "WHERE area_id = ${areaId.element} " + "LIMIT 1")
            .mapToOneOrDefault({ dbHelper.mapCursorToArea(it) }, AREACURSOR(ArrayList()))
    }
}
