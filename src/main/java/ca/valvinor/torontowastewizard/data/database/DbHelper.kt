/*
 * Caches the app's downloaded lists, the saved address and user settings in SQLite through
 * SqlBrite, and reads them back as live RxJava Observables. Each save method opens a transaction,
 * usually clears its table, inserts one row per model with CONFLICT_REPLACE, and commits only
 * after markSuccessful, so a failure part way leaves the earlier rows in place. Each read method
 * builds a query bound to a table name, turns cursor rows into models with a mapper that reads the
 * same column names its save method writes, and often hands the list to a helper that turns empty
 * or multi-row results into errors or single items. Because queries are bound to table names, a
 * subscriber gets a fresh emission whenever a save through this BriteDatabase changes that table.
 * Saving a default address also clears the reminders and stores the address's area in its own
 * table.
 */
package ca.valvinor.torontowastewizard.data.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.data.model.AREACURSOR
import ca.valvinor.torontowastewizard.data.model.AddressCandidate
import ca.valvinor.torontowastewizard.data.model.Area
import ca.valvinor.torontowastewizard.data.model.CollectionDate
import ca.valvinor.torontowastewizard.data.model.Contact
import ca.valvinor.torontowastewizard.data.model.Coordinates
import ca.valvinor.torontowastewizard.data.model.DonationCenter
import ca.valvinor.torontowastewizard.data.model.DropOffDepot
import ca.valvinor.torontowastewizard.data.model.NotificationEntity
import ca.valvinor.torontowastewizard.data.model.Privacy
import ca.valvinor.torontowastewizard.data.model.Reminder
import ca.valvinor.torontowastewizard.data.model.Terms
import ca.valvinor.torontowastewizard.data.model.WasteItem
import ca.valvinor.torontowastewizard.util.JsonUtil

import com.squareup.sqlbrite3.BriteDatabase

import io.reactivex.Observable

import java.util.Calendar

import kotlin.jvm.internal.Ref

/**
 * briteDatabase is internal rather than private, so other classes in this module can reach it;
 * every query and write in this class goes through it, which is what lets SqlBrite re-run live
 * queries after writes.
 */
class DbHelper(internal val briteDatabase: BriteDatabase) {
    companion object {
        /**
         * Every SELECT uses *, and the mappers look columns up by name with getColumnIndex, so the
         * column order in the tables does not matter, only the names.
         */
        private const val SELECT_ALL_FROM_WASTE_ITEM_TABLE =
            "SELECT * FROM waste_item"
        private const val SELECT_POPULAR_FROM_WASTE_ITEM_TABLE =
            "SELECT * FROM waste_item WHERE popular = 1"
        /**
         * In String.format each %% becomes a literal %, so the term "can" gives LIKE
         * LOWER('%can%'), a substring match; LOWER on both sides makes it ignore case for ASCII
         * letters, which is what SQLite's built-in lower() folds.
         */
        private const val SEARCH_WASTE_ITEM_BY_NAME =
            "SELECT * FROM waste_item WHERE LOWER(name) LIKE LOWER('%%%s%%')"
        /**
         * The %s is filled after formatSqlSearchTerm doubles quotes, so "Kid's Toys" becomes WHERE
         * name = 'Kid''s Toys'.
         */
        private const val SELECT_WASTE_ITEM_BY_NAME =
            "SELECT * FROM waste_item WHERE name = '%s'"
        /**
         * LIMIT 1 means at most one row is read even if several rows carry the flag.
         */
        private const val SELECT_DEFAULT_ADDRESS =
            "SELECT * FROM address_candidate WHERE is_default_address = 1 LIMIT 1"
        private const val SELECT_ALL_FROM_DROP_OFF_DEPOT_TABLE =
            "SELECT * FROM drop_off_depot"
        /**
         * Filled the same way as SELECT_WASTE_ITEM_BY_NAME, after quotes are doubled.
         */
        private const val SELECT_DROP_OFF_DEPOT_BY_NAME =
            "SELECT * FROM drop_off_depot WHERE name = '%s'"
        private const val SELECT_ALL_FROM_DONATION_CENTER_TABLE =
            "SELECT * FROM donation_center"
        private const val SELECT_DONATION_CENTER_BY_NAME =
            "SELECT * FROM donation_center WHERE name = '%s'"
        private const val SELECT_ALL_FROM_CONTACT_TABLE =
            "SELECT * FROM contact"
        private const val SELECT_ALL_FROM_PRIVACY_TABLE =
            "SELECT * FROM privacy"
        private const val SELECT_ALL_FROM_TERMS_TABLE =
            "SELECT * FROM terms"
        private const val SELECT_ALL_FROM_NOTIFICATIONS_TABLE =
            "SELECT * FROM notifications"
    }

    /**
     * Replaces the whole waste_item table with the given list in one transaction.
     */
    fun saveWasteItemList(data: List<WasteItem>) {
        val transaction = briteDatabase.newTransaction()
        try {
            // Clearing first means items missing from the new list disappear; since the delete is
            // inside the transaction, a throw before markSuccessful brings the old rows back.
            briteDatabase.delete("waste_item", null)
            data.forEach {
                val values = ContentValues()
                values.put("name", it.name)
                values.put("category", it.category)
                values.put("image", it.image)
                // Stored as 1 or 0; mapCursorToWasteItem and SELECT_POPULAR_FROM_WASTE_ITEM_TABLE
                // both test for 1.
                values.put("popular", if (it.popular) 1 else 0)
                // The instruction list is kept as one JSON string in the "instruction" column and
                // turned back into a list by mapCursorToWasteItem.
                values.put(
                    "instruction",
                    JsonUtil.convertStringListToJsonString(it.instructions)
                )

                briteDatabase.insert(
                    "waste_item",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    values
                )
            }

            // Without this call, end() rolls the transaction back instead of committing it.
            transaction.markSuccessful()
        } finally {
            // Ending in finally closes the transaction on every path; SqlBrite holds table
            // notifications until the transaction ends, so subscribers get one update for the
            // whole batch, not one per row.
            transaction.end()
        }
    }

    /**
     * An empty table emits an error instead of an empty list, so DataSource falls back to the
     * network.
     */
    fun getWasteItemList(): Observable<List<WasteItem>> {
        // The query re-runs whenever waste_item changes through briteDatabase; for example, saving
        // an empty list leaves the table empty, and live subscribers then get the error described
        // above.
        return briteDatabase.createQuery("waste_item", SELECT_ALL_FROM_WASTE_ITEM_TABLE)
            .mapToList { cursor -> this.mapCursorToWasteItem(cursor) }
            .flatMap(WasteItemListNonEmpty::invoke)
    }

    /**
     * Same as getWasteItemList: no popular items means an error.
     */
    fun getPopularWasteItemList(): Observable<List<WasteItem>> {
        // Only rows saved with popular true match, since saveWasteItemList writes 1 for true and 0
        // for false.
        return briteDatabase.createQuery("waste_item", SELECT_POPULAR_FROM_WASTE_ITEM_TABLE)
            .mapToList { cursor -> this.mapCursorToWasteItem(cursor) }
            .flatMap(PopularWasteItemListNonEmpty::invoke)
    }

    /**
     * There is no emptiness check here, so a term with no matches emits an empty list. Only quotes
     * are changed in the term, so % and _ inside it keep their LIKE wildcard meaning.
     */
    fun searchWasteItem(term: String): Observable<List<WasteItem>> {
        return briteDatabase
            .createQuery(
                "waste_item",
                String.format(
                    SEARCH_WASTE_ITEM_BY_NAME,
                    formatSqlSearchTerm(term)
                )
            )
            .mapToList { cursor -> this.mapCursorToWasteItem(cursor) }
    }

    /**
     * Exact name match. Exactly one matching row is emitted; no match is an error.
     */
    fun getWasteItem(wasteItemName: String): Observable<WasteItem> {
        // The name is quote-doubled before it goes into the SQL string, and the result stays live,
        // re-emitting when waste_item changes.
        return briteDatabase.createQuery(
            "waste_item",
            String.format(
                SELECT_WASTE_ITEM_BY_NAME,
                formatSqlSearchTerm(wasteItemName)
            )
        )
            .mapToList { cursor -> this.mapCursorToWasteItem(cursor) }
            .flatMap(SingleWasteItem::invoke)
    }

    /**
     * Reads the columns saveWasteItemList writes; any popular value other than 1 maps to false,
     * and the instruction JSON is parsed back into a list of strings.
     */
    private fun mapCursorToWasteItem(cursor: Cursor): WasteItem {
        val name =
            cursor.getString(cursor.getColumnIndex("name"))
        val category =
            cursor.getString(cursor.getColumnIndex("category"))
        val image =
            cursor.getString(cursor.getColumnIndex("image"))
        val popular = cursor.getInt(cursor.getColumnIndex("popular"))
        val instruction =
            cursor.getString(cursor.getColumnIndex("instruction"))

        return WasteItem(
            name,
            category,
            image,
            popular == 1,
            JsonUtil.convertJsonStringToStringList(instruction)
        )
    }

    /**
     * Replaces the drop_off_depot table with the given list, one row per depot, with the same
     * clear-then-insert transaction as saveWasteItemList.
     */
    fun saveDropOffDepotList(data: List<DropOffDepot>) {
        val transaction = briteDatabase.newTransaction()
        try {
            briteDatabase.delete("drop_off_depot", null)
            data.forEach {
                val values = ContentValues()
                values.put("name", it.name)
                values.put("street", it.street)
                values.put("city", it.city)
                values.put("postal_code", it.postalCode)
                values.put("special_notes", it.specialNotes)
                // The reg_ and hhw_ columns hold one string per weekday, written and read back
                // unchanged.
                values.put("reg_monday", it.regMonday)
                values.put("reg_tuesday", it.regTuesday)
                values.put("reg_wednesday", it.regWednesday)
                values.put("reg_thursday", it.regThursday)
                values.put("reg_friday", it.regFriday)
                values.put("reg_saturday", it.regSaturday)
                values.put("reg_sunday", it.regSunday)
                values.put("hhw_monday", it.hhwMonday)
                values.put("hhw_tuesday", it.hhwTuesday)
                values.put("hhw_wednesday", it.hhwWednesday)
                values.put("hhw_thursday", it.hhwThursday)
                values.put("hhw_friday", it.hhwFriday)
                values.put("hhw_saturday", it.hhwSaturday)
                values.put("hhw_sunday", it.hhwSunday)
                // Each accept flag is stored as 1 or 0 and mapped back with == 1 in
                // mapCursorToDropOffDepot.
                values.put("accept_blue_bin", if (it.acceptBlueBin) 1 else 0)
                values.put(
                    "accept_electronic_waste",
                    if (it.acceptElectronicWaste) 1 else 0
                )
                values.put("accept_garbage", if (it.acceptGarbage) 1 else 0)
                values.put("accept_hhw", if (it.acceptHhw) 1 else 0)
                values.put("accept_metal", if (it.acceptMetal) 1 else 0)
                values.put("accept_renovation", if (it.acceptRenovation) 1 else 0)
                values.put("accept_tires", if (it.acceptTires) 1 else 0)
                values.put("accept_yard_waste", if (it.acceptYardWaste) 1 else 0)
                // Coordinates are split into two columns here and rebuilt into a Coordinates
                // object by the mapper.
                values.put("latitude", it.coordinates.lat)
                values.put("longitude", it.coordinates.long)
                values.put("instructions", it.instructions)


                briteDatabase.insert(
                    "drop_off_depot",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    values
                )
            }

            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
    }

    /**
     * An empty table emits an error, as in getWasteItemList.
     */
    fun getDropOffDepotList(): Observable<List<DropOffDepot>> {
        // Live query on drop_off_depot: saveDropOffDepotList triggers a new emission for current
        // subscribers.
        return briteDatabase.createQuery(
            "drop_off_depot",
            SELECT_ALL_FROM_DROP_OFF_DEPOT_TABLE
        )
            .mapToList { cursor -> this.mapCursorToDropOffDepot(cursor) }
            .flatMap(DropOffDepotListNonEmpty::invoke)
    }

    /**
     * Exact name match. Exactly one matching row is emitted; no match is an error.
     */
    fun getDropOffDepot(dropOffDepotName: String): Observable<DropOffDepot> {
        // Same exact-name lookup as getWasteItem, on the drop_off_depot table.
        return briteDatabase.createQuery(
            "drop_off_depot",
            String.format(
                SELECT_DROP_OFF_DEPOT_BY_NAME,
                formatSqlSearchTerm(dropOffDepotName)
            )
        )
            .mapToList { cursor -> this.mapCursorToDropOffDepot(cursor) }
            .flatMap(SingleDropOffDepot::invoke)
    }

    /**
     * Arguments are passed to DropOffDepot by position, so their order must follow that
     * constructor's parameter order; a mistake between two string fields would still compile.
     */
    private fun mapCursorToDropOffDepot(cursor: Cursor): DropOffDepot {
        val name =
            cursor.getString(cursor.getColumnIndex("name"))
        val street =
            cursor.getString(cursor.getColumnIndex("street"))
        val city =
            cursor.getString(cursor.getColumnIndex("city"))
        val postalCode =
            cursor.getString(cursor.getColumnIndex("postal_code"))
        val specialNotes =
            cursor.getString(cursor.getColumnIndex("special_notes"))
        val regMonday =
            cursor.getString(cursor.getColumnIndex("reg_monday"))
        val regTuesday =
            cursor.getString(cursor.getColumnIndex("reg_tuesday"))
        val regWednesday =
            cursor.getString(cursor.getColumnIndex("reg_wednesday"))
        val regThursday =
            cursor.getString(cursor.getColumnIndex("reg_thursday"))
        val regFriday =
            cursor.getString(cursor.getColumnIndex("reg_friday"))
        val regSaturday =
            cursor.getString(cursor.getColumnIndex("reg_saturday"))
        val regSunday =
            cursor.getString(cursor.getColumnIndex("reg_sunday"))
        val hhwMonday =
            cursor.getString(cursor.getColumnIndex("hhw_monday"))
        val hhwTuesday =
            cursor.getString(cursor.getColumnIndex("hhw_tuesday"))
        val hhwWednesday =
            cursor.getString(cursor.getColumnIndex("hhw_wednesday"))
        val hhwThursday =
            cursor.getString(cursor.getColumnIndex("hhw_thursday"))
        val hhwFriday =
            cursor.getString(cursor.getColumnIndex("hhw_friday"))
        val hhwSaturday =
            cursor.getString(cursor.getColumnIndex("hhw_saturday"))
        val hhwSunday =
            cursor.getString(cursor.getColumnIndex("hhw_sunday"))

        val acceptBlueBin =
            cursor.getInt(cursor.getColumnIndex("accept_blue_bin"))
        val acceptElectronicWaste =
            cursor.getInt(cursor.getColumnIndex("accept_electronic_waste"))
        val acceptGarbage =
            cursor.getInt(cursor.getColumnIndex("accept_garbage"))
        val acceptHhw =
            cursor.getInt(cursor.getColumnIndex("accept_hhw"))
        val acceptMetal =
            cursor.getInt(cursor.getColumnIndex("accept_metal"))
        val acceptRenovation =
            cursor.getInt(cursor.getColumnIndex("accept_renovation"))
        val acceptTires =
            cursor.getInt(cursor.getColumnIndex("accept_tires"))
        val acceptYardWaste =
            cursor.getInt(cursor.getColumnIndex("accept_yard_waste"))
        // Latitude and longitude are read with getString and passed to Coordinates as strings.
        val latitude =
            cursor.getString(cursor.getColumnIndex("latitude"))
        val longitude =
            cursor.getString(cursor.getColumnIndex("longitude"))
        val instructions =
            cursor.getString(cursor.getColumnIndex("instructions"))

        return DropOffDepot(
            name,
            street,
            city,
            postalCode,
            specialNotes,
            regMonday,
            regTuesday,
            regWednesday,
            regThursday,
            regFriday,
            regSaturday,
            regSunday,
            hhwMonday,
            hhwTuesday,
            hhwWednesday,
            hhwThursday,
            hhwFriday,
            hhwSaturday,
            hhwSunday,
            acceptBlueBin == 1,
            acceptElectronicWaste == 1,
            acceptGarbage == 1,
            acceptHhw == 1,
            acceptMetal == 1,
            acceptRenovation == 1,
            acceptTires == 1,
            acceptYardWaste == 1,
            Coordinates(latitude, longitude),
            instructions
        )
    }

    /**
     * Replaces the donation_center table with the given list in one transaction, clearing it first
     * as the other list saves do.
     */
    fun saveDonationCenterList(data: List<DonationCenter>) {
        val transaction = briteDatabase.newTransaction()
        try {
            briteDatabase.delete("donation_center", null)
            data.forEach {
                val values = ContentValues()
                values.put("name", it.name)
                values.put("address", it.address)
                values.put("city", it.city)
                values.put("website", it.website)
                // The model's desc field goes to the "description" column, which
                // mapCursorToDonationCenter reads back.
                values.put("description", it.desc)
                values.put("bicycles", if (it.bicycles) 1 else 0)
                values.put("books", if (it.books) 1 else 0)
                values.put(
                    "clothing_and_accessories",
                    if (it.clothingAndAccessories) 1 else 0
                )
                values.put("electronics", if (it.electronics) 1 else 0)
                values.put("furniture", if (it.furniture) 1 else 0)
                values.put("pets", if (it.pets) 1 else 0)
                values.put("reno", if (it.reno) 1 else 0)
                values.put("sports", if (it.sports) 1 else 0)
                values.put("tools", if (it.tools) 1 else 0)
                values.put("vehicles", if (it.vehicles) 1 else 0)
                values.put("latitude", it.coordinates.lat)
                values.put("longitude", it.coordinates.long)

                briteDatabase.insert(
                    "donation_center",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    values
                )
            }

            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
    }

    /**
     * An empty table emits an error, as in getWasteItemList.
     */
    fun getDonationCenterList(): Observable<List<DonationCenter>> {
        // Live query on donation_center; saveDonationCenterList causes a new emission.
        return briteDatabase.createQuery("donation_center", SELECT_ALL_FROM_DONATION_CENTER_TABLE)
            .mapToList { cursor -> this.mapCursorToDonationCenter(cursor) }
            .flatMap(DonationCenterListNonEmpty::invoke)
    }

    /**
     * Exact name match. Exactly one matching row is emitted; no match is an error.
     */
    fun getDonationCenter(donationCenterName: String): Observable<DonationCenter> {
        // Same exact-name lookup as getWasteItem, on the donation_center table.
        return briteDatabase.createQuery(
            "donation_center",
            String.format(
                SELECT_DONATION_CENTER_BY_NAME,
                formatSqlSearchTerm(donationCenterName)
            )
        )
            .mapToList { cursor -> this.mapCursorToDonationCenter(cursor) }
            .flatMap(SingleDonationCenter::invoke)
    }

    /**
     * Reads the columns saveDonationCenterList writes; each category flag is true only when its
     * stored value is 1, and arguments follow DonationCenter's constructor order.
     */
    private fun mapCursorToDonationCenter(cursor: Cursor): DonationCenter {
        val name =
            cursor.getString(cursor.getColumnIndex("name"))
        val address =
            cursor.getString(cursor.getColumnIndex("address"))
        val city =
            cursor.getString(cursor.getColumnIndex("city"))
        val website =
            cursor.getString(cursor.getColumnIndex("website"))
        val description =
            cursor.getString(cursor.getColumnIndex("description"))
        val bicycles =
            cursor.getInt(cursor.getColumnIndex("bicycles"))
        val books =
            cursor.getInt(cursor.getColumnIndex("books"))
        val clothingAndAccessories =
            cursor.getInt(cursor.getColumnIndex("clothing_and_accessories"))
        val electronics =
            cursor.getInt(cursor.getColumnIndex("electronics"))
        val furniture =
            cursor.getInt(cursor.getColumnIndex("furniture"))
        val pets =
            cursor.getInt(cursor.getColumnIndex("pets"))
        val reno =
            cursor.getInt(cursor.getColumnIndex("reno"))
        val sports =
            cursor.getInt(cursor.getColumnIndex("sports"))
        val tools =
            cursor.getInt(cursor.getColumnIndex("tools"))
        val vehicles =
            cursor.getInt(cursor.getColumnIndex("vehicles"))
        val latitude =
            cursor.getString(cursor.getColumnIndex("latitude"))
        val longitude =
            cursor.getString(cursor.getColumnIndex("longitude"))

        return DonationCenter(
            name,
            address,
            city,
            website,
            description,
            bicycles == 1,
            books == 1,
            clothingAndAccessories == 1,
            electronics == 1,
            furniture == 1,
            pets == 1,
            reno == 1,
            sports == 1,
            tools == 1,
            vehicles == 1,
            Coordinates(latitude, longitude)
        )
    }

    /**
     * Stores one address row and its first area in one transaction; with isDefault true it first
     * removes the old default and every reminder.
     */
    fun saveAddress(address: AddressCandidate, isDefault: Boolean) {
        val transaction = briteDatabase.newTransaction()
        try {
            // After this branch the reminder table is empty, so getReminders emits the default
            // reminder list until saveReminders is called again.
            if (isDefault) {
                briteDatabase.delete(
                    "address_candidate",
                    "is_default_address = 1"
                )
                briteDatabase.delete(
                    "reminder",
                    null
                )
            }

            // Column names here must match those read by mapCursorToAddressCandidate, or the value
            // is lost on the way back.
            val values = ContentValues()
            values.put("municipality", address.MUNICIPALITY)
            values.put("match_type", address.MATCHTYPE)
            values.put("place_name", address.PLACE_NAME)
            values.put("maint_stage", address.MAINT_STAGE)
            values.put("lo_num", address.LO_NUM)
            values.put("linear_name_full", address.LINEAR_NAME_FULL)
            values.put("address_number", address.ADDRESS_NUMBER)
            values.put("key_desc", address.KEY_DESC)
            values.put("linear_name", address.LINEAR_NAME)
            values.put("general_use_code", address.GENERAL_USE_CODE)
            values.put("latitude", address.LATITUDE)
            values.put("g_type", address.GTYPE)
            values.put("out_y", address.OUTY)
            values.put("out_x", address.OUTX)
            values.put("postal_code", address.POSTALCODE)
            values.put("addp_geo_id", address.ADDP_GEO_ID)
            values.put("linear_name_type", address.LINEAR_NAME_TYPE)
            values.put("hi_num", address.HI_NUM)
            values.put("detail", address.DETAIL)
            values.put("y", address.Y)
            values.put("class_family", address.CLASS_FAMILY)
            values.put("x", address.X)
            values.put("linear_name_dir", address.LINEAR_NAME_DIR)
            values.put("general_use", address.GENERAL_USE)
            values.put("class_family_desc", address.CLASS_FAMILY_DESC)
            values.put("address_class", address.ADDRESS_CLASS)
            values.put("cetreline_offset", address.CENTRELINE_OFFSET)
            values.put("linear_name_full_u", address.LINEAR_NAME_FULL_U)
            values.put("address_full", address.ADDRESS_FULL)
            values.put("centreline_side", address.CENTRELINE_SIDE)
            values.put("address_class_desc", address.ADDRESS_CLASS_DESC)
            values.put("unit", address.UNIT)
            values.put("geo_id", address.GEO_ID)
            values.put("centreline_id", address.CENTRELINE_ID)
            values.put("score", address.SCORE)
            values.put("ward", address.WARD)
            values.put("feature_class", address.FEATURECLASS)
            values.put("linear_name_full_u", address.LINEAR_NAME_FULL_U)
            values.put("linear_line_id", address.LINEAR_NAME_ID)
            // Only the AREA_ID of the first entry of each area cursor is kept. Both cursors must
            // be non-null with at least one entry, or the !! or [0] throws, markSuccessful is
            // skipped, and the deletes above are rolled back.
            values.put("area_cursor_2", address.AREACURSOR2!!.array[0].AREA_ID)
            values.put("area_cursor_1", address.AREACURSOR1!!.array[0].AREA_ID)
            values.put("address_status", address.ADDRESS_STATUS)
            values.put("lo_num_suf", address.LO_NUM_SUF)
            values.put("hi_num_suf", address.HI_NUM_SUF)
            values.put("address_point_id_link", address.ADDRESS_POINT_ID_LINK)
            values.put("city", address.CITY)
            values.put("longitude", address.LONGITUDE)
            values.put("linear_name_desc", address.LINEAR_NAME_DESC)
            values.put("centreline_measure", address.CENTRELINE_MEASURE)
            // This flag is what SELECT_DEFAULT_ADDRESS and the delete above select on.
            values.put("is_default_address", if (isDefault) 1 else 0)

            // saveArea opens a transaction nested in this one, so the area row commits only when
            // this outer transaction commits. Only the first area of AREACURSOR1 gets an area row;
            // the area_cursor_2 ID is stored without one.
            saveArea(address.AREACURSOR1!!.array[0])
            briteDatabase.insert("address_candidate", SQLiteDatabase.CONFLICT_REPLACE, values)

            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
    }

    /**
     * Emits the default address with its area attached, re-running when address_candidate changes.
     */
    fun getDefaultAddress(): Observable<AddressCandidate> {
        // Ref holders let the lambdas below share mutable state; both are created once per call,
        // so all emissions and subscribers of the returned Observable share them.
        val defaultAddress = Ref.ObjectRef<AddressCandidate?>()
        // IntRef starts at 0 and keeps that value when no default row exists, because the mapping
        // lambda then never runs.
        val areaId1 = Ref.IntRef()
        return briteDatabase.createQuery("address_candidate", SELECT_DEFAULT_ADDRESS)
            .mapToOneOrDefault({
                // The area ID is captured as a side effect of mapping, before the flatMap steps
                // read it, since each emission passes through this map first.
                areaId1.element =
                    it.getInt(it.getColumnIndex("area_cursor_1"))
                mapCursorToAddressCandidate(it)
            }, AddressCandidate())
            // Load the stored area that belongs to the default address, and attach it as
            // AREACURSOR1; with no matching area an empty AddressCandidate() is emitted.
            .flatMap(DefaultAddressQuery(defaultAddress, this, areaId1)::invoke)
            .flatMap(DefaultAddressCursorMapper(defaultAddress)::invoke)
    }

    /**
     * Deletes the default address and all reminders, then emits true.
     */
    fun removeDefaultAddress(): Observable<Boolean> {
        // The false value is discarded; it only starts the chain, so the deletes run on each
        // subscription, not when this method is called.
        return Observable.just(false)
            .map {
                // These deletes are not wrapped in a transaction, so each one notifies its own
                // table's live queries separately.
                briteDatabase.delete(
                    "address_candidate",
                    "is_default_address = 1"
                )
                briteDatabase.delete(
                    "reminder",
                    null
                )
                return@map true
            }
    }

    /**
     * Uses the same query as getDefaultAddress; with no default row an empty AddressCandidate()
     * goes to DefaultAddressCheck, which emits the Boolean.
     */
    fun isDefaultAddress(): Observable<Boolean> {
        return briteDatabase.createQuery("address_candidate", SELECT_DEFAULT_ADDRESS)
                .mapToOneOrDefault({mapCursorToAddressCandidate( it)}, AddressCandidate())
                .flatMap(DefaultAddressCheck::invoke)
    }

    /**
     * Arguments follow AddressCandidate's constructor by position. The two nulls leave those
     * positions empty: area_cursor_1 and area_cursor_2 are not read here, and getDefaultAddress
     * reads area_cursor_1 separately.
     */
    private fun mapCursorToAddressCandidate(cursor: Cursor): AddressCandidate {
        return AddressCandidate(
            cursor.getString(cursor.getColumnIndex("municipality")),
            cursor.getString(cursor.getColumnIndex("match_type")),
            cursor.getString(cursor.getColumnIndex("place_name")),
            cursor.getString(cursor.getColumnIndex("maint_stage")),
            cursor.getInt(cursor.getColumnIndex("lo_num")),
            cursor.getString(cursor.getColumnIndex("linear_name_full")),
            cursor.getString(cursor.getColumnIndex("address_number")),
            cursor.getString(cursor.getColumnIndex("key_desc")),
            cursor.getString(cursor.getColumnIndex("linear_name")),
            cursor.getInt(cursor.getColumnIndex("general_use_code")),
            cursor.getDouble(cursor.getColumnIndex("latitude")),
            cursor.getString(cursor.getColumnIndex("g_type")),
            cursor.getDouble(cursor.getColumnIndex("out_y")),
            cursor.getDouble(cursor.getColumnIndex("out_x")),
            cursor.getString(cursor.getColumnIndex("postal_code")),
            cursor.getInt(cursor.getColumnIndex("addp_geo_id")),
            cursor.getString(cursor.getColumnIndex("linear_name_type")),
            cursor.getDouble(cursor.getColumnIndex("hi_num")),
            cursor.getString(cursor.getColumnIndex("detail")),
            cursor.getDouble(cursor.getColumnIndex("y")),
            cursor.getInt(cursor.getColumnIndex("class_family")),
            cursor.getDouble(cursor.getColumnIndex("x")),
            cursor.getString(cursor.getColumnIndex("linear_name_dir")),
            cursor.getString(cursor.getColumnIndex("general_use")),
            cursor.getString(cursor.getColumnIndex("class_family_desc")),
            cursor.getString(cursor.getColumnIndex("address_class")),
            cursor.getDouble(cursor.getColumnIndex("cetreline_offset")),
            cursor.getString(cursor.getColumnIndex("linear_name_full_u")),
            cursor.getString(cursor.getColumnIndex("address_full")),
            cursor.getString(cursor.getColumnIndex("centreline_side")),
            cursor.getString(cursor.getColumnIndex("address_class_desc")),
            cursor.getDouble(cursor.getColumnIndex("unit")),
            cursor.getInt(cursor.getColumnIndex("geo_id")),
            cursor.getInt(cursor.getColumnIndex("centreline_id")),
            cursor.getInt(cursor.getColumnIndex("score")),
            cursor.getString(cursor.getColumnIndex("ward")),
            cursor.getString(cursor.getColumnIndex("feature_class")),
            cursor.getInt(cursor.getColumnIndex("linear_line_id")),
            null,
            null,
            cursor.getString(cursor.getColumnIndex("address_status")),
            cursor.getString(cursor.getColumnIndex("lo_num_suf")),
            cursor.getString(cursor.getColumnIndex("hi_num_suf")),
            cursor.getString(cursor.getColumnIndex("address_point_id_link")),
            cursor.getString(cursor.getColumnIndex("city")),
            cursor.getDouble(cursor.getColumnIndex("longitude")),
            cursor.getString(cursor.getColumnIndex("linear_name_desc")),
            cursor.getDouble(cursor.getColumnIndex("centreline_measure"))
        )
    }

    /**
     * Internal so classes outside DbHelper in this module can call it. It wraps one Area in a
     * one-element list, matching how saveAddress reads array[0].
     */
    internal fun mapCursorToArea(cursor: Cursor): AREACURSOR {
        return AREACURSOR(arrayListOf(Area(
            cursor.getString(cursor.getColumnIndex("area_name")),
            cursor.getString(cursor.getColumnIndex("area_desc")),
            cursor.getString(cursor.getColumnIndex("type_description")),
            cursor.getString(cursor.getColumnIndex("area_short_code")),
            cursor.getInt(cursor.getColumnIndex("area_id")),
            cursor.getString(cursor.getColumnIndex("area_long_code")),
            cursor.getString(cursor.getColumnIndex("area_type"))
            )))
    }

    /**
     * Inserts or replaces one area row; in this class it is called only from saveAddress, inside
     * that method's transaction.
     */
    private fun saveArea(area: Area) {
        val transaction = briteDatabase.newTransaction()
        try {
            val values = ContentValues()
            values.put("area_desc", area.AREA_DESC)
            values.put("area_id", area.AREA_ID)
            values.put("area_long_code", area.AREA_LONG_CODE)
            values.put("area_name", area.AREA_NAME)
            values.put("area_short_code", area.AREA_SHORT_CODE)
            values.put("area_type", area.AREA_TYPE)
            values.put("type_description", area.TYPE_DESCRIPTION)

            briteDatabase.insert("area", SQLiteDatabase.CONFLICT_REPLACE, values)

            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
    }

    /**
     * Unlike the other list saves, the table is not cleared first, so earlier rows stay unless an
     * insert conflicts and CONFLICT_REPLACE swaps that row.
     */
    fun saveCollectionDate(collectionsDate: List<CollectionDate>) {
        val transaction = briteDatabase.newTransaction()
        try {
            collectionsDate.map {
                val values = ContentValues()
                // Each flag is force-unwrapped, so one null flag throws, skips markSuccessful and
                // rolls back the whole batch.
                values.put("collection_date_garbage", if (it.garbage!!) 1 else 0)
                values.put("collection_date_green_bin", if (it.green_bin!!) 1 else 0)
                // week_starting is stored as a string; isCollectionsDateLoaded finds the current
                // year by substring match on it.
                values.put("collection_date_week_starting", it.week_starting)
                values.put("collection_date_recycling", if (it.recycling!!) 1 else 0)
                values.put("collection_date_yard_waste", if (it.yard_waste!!) 1 else 0)
                values.put("collection_date_christmas_tree", if (it.christmas_tree!!) 1 else 0)
                values.put("collection_date_calendar", it.calendar)

                briteDatabase.insert("collection_date", SQLiteDatabase.CONFLICT_REPLACE, values)
            }

            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
    }
    /**
     * Emits the rows of the coming two weeks (Utils.isIn2WeekInterval), at most two, in SQLite's
     * return order, since there is no ORDER BY. Example: with matching rows A and B, it emits the
     * list [A], then [A, B], and then completes. Completing ends the live query, so
     * later saves are not seen by this subscriber.
     */
    fun getCollectionsDatePerCalendar(calendar : String): Observable<List<CollectionDate>> {
        // One list per call, handed to both CollectAndPassThrough and JustCollectionsDates, so the
        // emitted lists are built up in this shared object; subscribing twice to the returned
        // Observable reuses it.
        val result: ArrayList<CollectionDate> = ArrayList<CollectionDate>()
        // The calendar is bound to the ? placeholder as an argument, not formatted into the SQL,
        // so it needs no quote doubling.
        return briteDatabase.createQuery("collection_date", "SELECT * FROM collection_date WHERE collection_date_calendar = ?", calendar)
            .mapToList { cursor -> this.mapCursorToCollectionDate(cursor) }
            .flatMap(CollectionDatesToObservable::invoke)
            .filter { it.week_starting != null }
            .filter(IsIn2WeekInterval::invoke)
            .take(2)
            .map(CollectAndPassThrough(result)::invoke)
            .flatMap(JustCollectionsDates(result)::invoke)
    }

    /**
     * The year is read once when this method is called and built into the SQL string, so a
     * subscription that outlives the year keeps matching the old year.
     */
    fun isCollectionsDateLoaded(): Observable<Boolean> {
        return briteDatabase.createQuery("collection_date", "SELECT * FROM collection_date WHERE collection_date_week_starting LIKE '%${Calendar.getInstance().get(Calendar.YEAR)}%' LIMIT 1")
            .mapToOneOrDefault({mapCursorToCollectionDate( it)}, CollectionDate())
            .flatMap(CollectionsDateLoadedCheck::invoke)
    }

    /**
     * Argument order here differs from the column order in saveCollectionDate; it must follow
     * CollectionDate's constructor, and only values of 1 become true.
     */
    private fun mapCursorToCollectionDate(cursor: Cursor): CollectionDate {
        return CollectionDate(
            cursor.getInt(cursor.getColumnIndex("collection_date_garbage")) == 1,
            cursor.getInt(cursor.getColumnIndex("collection_date_recycling")) == 1,
            cursor.getString(cursor.getColumnIndex("collection_date_week_starting")),
            cursor.getInt(cursor.getColumnIndex("collection_date_christmas_tree")) == 1,
            cursor.getInt(cursor.getColumnIndex("collection_date_green_bin")) == 1,
            cursor.getString(cursor.getColumnIndex("collection_date_calendar")),
            cursor.getInt(cursor.getColumnIndex("collection_date_yard_waste")) == 1
            )
    }

    /**
     * Replaces all reminders with the given list in one transaction.
     */
    fun saveReminders(reminders: List<Reminder>) {
        val transaction = briteDatabase.newTransaction()
        try {
            briteDatabase.delete("reminder", null)
            reminders.map {
                val values = ContentValues()
                values.put("reminder_resource", it.resource)
                values.put("reminder_name", it.name)
                // Stored as 1 or 0; getRemindersChecked selects rows where this is 1.
                values.put("reminder_is_selected", if (it.isSelected) 1 else 0)

                briteDatabase.insert("reminder", SQLiteDatabase.CONFLICT_REPLACE, values)
            }

            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
    }

    /**
     * An empty table emits getDefaultReminders() instead; those defaults are not written to the
     * database, so each emission on an empty table builds a fresh list.
     */
    fun getReminders(): Observable<List<Reminder>> {
        return briteDatabase.createQuery("reminder", "SELECT * FROM reminder")
            .mapToList { cursor -> this.mapCursorToReminder(cursor) }
            .flatMap { Observable.just(if (it.isEmpty()) getDefaultReminders() else it) }

    }
    /**
     * No fallback here: an empty table, or one with nothing selected, emits an empty list.
     */
    fun getRemindersChecked(): Observable<List<Reminder>> {
        return briteDatabase.createQuery("reminder", "SELECT * FROM reminder WHERE reminder_is_selected = 1")
            .mapToList { cursor -> this.mapCursorToReminder(cursor) }

    }
    /**
     * reminder_resource holds the drawable ID saved by saveReminders; a selected flag of 1 maps to
     * true.
     */
    private fun mapCursorToReminder(cursor: Cursor): Reminder {
        return Reminder(cursor.getInt(cursor.getColumnIndex("reminder_resource")), cursor.getString(cursor.getColumnIndex("reminder_name")), cursor.getInt(cursor.getColumnIndex("reminder_is_selected"))==1)
    }

    /**
     * Six reminders, none selected, each pairing a drawable resource with its name.
     */
    private fun getDefaultReminders(): MutableList<Reminder> {
        return arrayListOf(
            Reminder(R.drawable.ic_garbage_green, "Green Bin", false),
            Reminder(R.drawable.ic_garbage_blue, "Blue Bin", false),
            Reminder(R.drawable.ic_garbage_black, "Garbage Bin", false),
            Reminder(R.drawable.ic_yard_waste, "Yard Waste", false),
            Reminder(R.drawable.ic_christmas_tree, "Christmas Tree", false),
            Reminder(R.drawable.ic_changes, "Service Changes", false)
        )
    }

    /**
     * Replaces the contact table; each contact's lines go into one column as a JSON string.
     */
    fun saveContactList(data: List<Contact>) {
        val transaction = briteDatabase.newTransaction()
        try {
            briteDatabase.delete("contact", null)
            data.forEach {
                val values = ContentValues()
                values.put("title", it.title)
                values.put(
                    "lines",
                    JsonUtil.convertStringListToJsonString(it.lines)
                )

                briteDatabase.insert(
                    "contact",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    values
                )
            }

            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
    }

    /**
     * An empty table emits an error, as in getWasteItemList.
     */
    fun getContactList(): Observable<List<Contact>> {
        // Rows are mapped inline, reading back the title and the JSON lines that saveContactList
        // writes.
        return briteDatabase.createQuery("contact", SELECT_ALL_FROM_CONTACT_TABLE)
            .mapToList { cursor ->
                val title = cursor.getString(cursor.getColumnIndex("title"))
                val lines = cursor.getString(cursor.getColumnIndex("lines"))

                return@mapToList Contact(
                    title,
                    JsonUtil.convertJsonStringToStringList(lines)
                )
            }
            .flatMap(ContactListValidator::invoke)
    }

    /**
     * The table is cleared before the insert, so after a save it holds exactly one row, which
     * getPrivacy relies on.
     */
    fun savePrivacy(data: Privacy) {
        val transaction = briteDatabase.newTransaction()
        try {
            briteDatabase.delete("privacy", null)
            val values = ContentValues()
            values.put("content", data.content)

            briteDatabase.insert(
                "privacy",
                SQLiteDatabase.CONFLICT_REPLACE,
                values
            )

            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
    }

    /**
     * The one row is emitted, and an empty table emits an error.
     */
    fun getPrivacy(): Observable<Privacy> {
        // Live query on privacy; each save triggers a new emission of the single row.
        return briteDatabase.createQuery("privacy", SELECT_ALL_FROM_PRIVACY_TABLE)
            .mapToList { cursor ->
                val content = cursor.getString(cursor.getColumnIndex("content"))
                return@mapToList Privacy(content)
            }
            .flatMap(SinglePrivacy::invoke)
    }

    /**
     * Same one-row replace as savePrivacy, for the terms table.
     */
    fun saveTerms(data: Terms) {
        val transaction = briteDatabase.newTransaction()
        try {
            briteDatabase.delete("terms", null)
            val values = ContentValues()
            values.put("content", data.content)

            briteDatabase.insert(
                "terms",
                SQLiteDatabase.CONFLICT_REPLACE,
                values
            )

            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
    }

    /**
     * The one row is emitted, and an empty table emits an error.
     */
    fun getTerms(): Observable<Terms> {
        return briteDatabase.createQuery("terms", SELECT_ALL_FROM_TERMS_TABLE)
            .mapToList { cursor ->
                val content = cursor.getString(cursor.getColumnIndex("content"))
                return@mapToList Terms(content)
            }
            .flatMap(SingleTerms::invoke)
    }

    /**
     * Replaces all notifications with the given list in one transaction.
     */
    fun saveNotifications(data: List<NotificationEntity>) {
        val transaction = briteDatabase.newTransaction()
        try {
            briteDatabase.delete("notifications", null)
            data.forEach {
                val values = ContentValues()
                values.put("timestamp", it.timestamp)
                values.put("date", it.date)
                values.put("title", it.title)
                values.put("content", it.content)
                values.put("url", it.url)

                briteDatabase.insert(
                    "notifications",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    values
                )
            }

            transaction.markSuccessful()
        } finally {
            transaction.end()
        }
    }

    /**
     * No emptiness check, so an empty table emits an empty list; with no ORDER BY the rows come in
     * SQLite's return order.
     */
    fun getNotificationsList(): Observable<List<NotificationEntity>> {
        return briteDatabase.createQuery("notifications", SELECT_ALL_FROM_NOTIFICATIONS_TABLE)
            .mapToList { cursor ->
                val timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"))
                val date = cursor.getString(cursor.getColumnIndex("date"))
                val title = cursor.getString(cursor.getColumnIndex("title"))
                val content = cursor.getString(cursor.getColumnIndex("content"))
                val url = cursor.getString(cursor.getColumnIndex("url"))

                return@mapToList NotificationEntity(timestamp,date,title,content,url)
            }
    }

    /**
     * SQLite escapes a single quote inside a string literal by doubling it,
     * so "Per_Diem's" becomes "Per_Diem''s".
     */
    private fun formatSqlSearchTerm(term: String) = term.replace("'", "''")
}
