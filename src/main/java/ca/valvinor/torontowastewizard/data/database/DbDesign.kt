/*
 * Defines the schema of the app's local SQLite database and the callback that the Android SQLite
 * open helper uses to build or upgrade it. The companion object holds public table and column name
 * constants. It also holds private CREATE TABLE strings, assembled from those constants at compile
 * time. When the helper opens a file with no schema, it calls onCreate, which runs every CREATE
 * statement. When the stored version is lower than VERSION, it calls onUpgrade, which can bring a
 * version-1 file up to version 2.
 */
package ca.valvinor.torontowastewizard.data.database

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The constructor argument is the schema version. The open helper records it in the database file
 * and compares it on each open to decide whether onCreate or onUpgrade runs.
 */
class DbDesign: SupportSQLiteOpenHelper.Callback(VERSION) {
    companion object {
        /**
         * Any change to a CREATE string or a column value needs a higher number here and a
         * matching step in onUpgrade. Version 2 is reached from 1 through migrate_1_to_2.
         */
        const val VERSION = 2
        /**
         * Database file name; nothing inside this class reads it.
         */
        const val NAME = "toronto_waste.db"

        /**
         * These constants are the stored column names. Changing a value affects only databases
         * created afterwards, because existing files keep the old name until an onUpgrade step
         * alters them.
         */
        const val WASTE_ITEM_TABLE = "waste_item"
        const val WASTE_ITEM_COLUMN_NAME = "name"
        const val WASTE_ITEM_COLUMN_CATEGORY = "category"
        const val WASTE_ITEM_COLUMN_IMAGE = "image"
        const val WASTE_ITEM_COLUMN_POPULAR = "popular"
        const val WASTE_ITEM_COLUMN_INSTRUCTION = "instruction"

        /**
         * Several values here, such as name, city and latitude, repeat those of other tables.
         * SQLite scopes column names to their table, so the repeats do not clash.
         */
        const val DROP_OFF_DEPOT_TABLE = "drop_off_depot"
        const val DROP_OFF_DEPOT_COLUMN_NAME = "name"
        const val DROP_OFF_DEPOT_COLUMN_STREET = "street"
        const val DROP_OFF_DEPOT_COLUMN_CITY = "city"
        const val DROP_OFF_DEPOT_COLUMN_POSTAL_CODE = "postal_code"
        const val DROP_OFF_DEPOT_COLUMN_SPECIAL_NOTES = "special_notes"
        const val DROP_OFF_DEPOT_COLUMN_INSTRUCTIONS = "instructions"

        /**
         * Seven weekday columns, each TEXT NOT NULL with no default in the CREATE string below, so
         * every insert must supply all seven.
         */
        const val DROP_OFF_DEPOT_COLUMN_REG_MONDAY = "reg_monday"
        const val DROP_OFF_DEPOT_COLUMN_REG_TUESDAY = "reg_tuesday"
        const val DROP_OFF_DEPOT_COLUMN_REG_WEDNESDAY = "reg_wednesday"
        const val DROP_OFF_DEPOT_COLUMN_REG_THURSDAY = "reg_thursday"
        const val DROP_OFF_DEPOT_COLUMN_REG_FRIDAY = "reg_friday"
        const val DROP_OFF_DEPOT_COLUMN_REG_SATURDAY = "reg_saturday"
        const val DROP_OFF_DEPOT_COLUMN_REG_SUNDAY = "reg_sunday"

        /**
         * A second set of seven weekday columns with the same required TEXT shape, which makes
         * fourteen day values per depot row.
         */
        const val DROP_OFF_DEPOT_COLUMN_HHW_MONDAY = "hhw_monday"
        const val DROP_OFF_DEPOT_COLUMN_HHW_TUESDAY = "hhw_tuesday"
        const val DROP_OFF_DEPOT_COLUMN_HHW_WEDNESDAY = "hhw_wednesday"
        const val DROP_OFF_DEPOT_COLUMN_HHW_THURSDAY = "hhw_thursday"
        const val DROP_OFF_DEPOT_COLUMN_HHW_FRIDAY = "hhw_friday"
        const val DROP_OFF_DEPOT_COLUMN_HHW_SATURDAY = "hhw_saturday"
        const val DROP_OFF_DEPOT_COLUMN_HHW_SUNDAY = "hhw_sunday"

        /**
         * SQLite has no boolean column type, so these flags are INT DEFAULT 0, and a row inserted
         * without a flag reads back 0 for it.
         */
        const val DROP_OFF_DEPOT_COLUMN_ACCEPT_BLUE_BIN = "accept_blue_bin"
        const val DROP_OFF_DEPOT_COLUMN_ACCEPT_ELECTRONIC_WASTE = "accept_electronic_waste"
        const val DROP_OFF_DEPOT_COLUMN_ACCEPT_GARBAGE = "accept_garbage"
        const val DROP_OFF_DEPOT_COLUMN_ACCEPT_HHW = "accept_hhw"
        const val DROP_OFF_DEPOT_COLUMN_ACCEPT_METAL = "accept_metal"
        const val DROP_OFF_DEPOT_COLUMN_ACCEPT_RENOVATION = "accept_renovation"
        const val DROP_OFF_DEPOT_COLUMN_ACCEPT_TIRES = "accept_tires"
        const val DROP_OFF_DEPOT_COLUMN_ACCEPT_YARD_WASTE = "accept_yard_waste"

        /**
         * Depot coordinates are TEXT NOT NULL, unlike the REAL coordinates of the address
         * candidate table. Under TEXT affinity, any number inserted here is stored as text.
         */
        const val DROP_OFF_DEPOT_COLUMN_LATITUDE = "latitude"
        const val DROP_OFF_DEPOT_COLUMN_LONGITUDE = "longitude"


        const val DONATION_CENTER_TABLE = "donation_center"
        const val DONATION_CENTER_COLUMN_NAME = "name"
        const val DONATION_CENTER_COLUMN_ADDRESS = "address"
        const val DONATION_CENTER_COLUMN_CITY = "city"
        const val DONATION_CENTER_COLUMN_WEBSITE = "website"
        const val DONATION_CENTER_COLUMN_DESCRIPTION = "description"
        /**
         * Ten category flags, each INT DEFAULT 0 like the depot accept columns.
         */
        const val DONATION_CENTER_COLUMN_BICYCLES = "bicycles"
        const val DONATION_CENTER_COLUMN_BOOKS = "books"
        const val DONATION_CENTER_COLUMN_CLOTHING_AND_ACCESSORIES = "clothing_and_accessories"
        const val DONATION_CENTER_COLUMN_ELECTRONICS = "electronics"
        const val DONATION_CENTER_COLUMN_FURNITURE = "furniture"
        const val DONATION_CENTER_COLUMN_PETS = "pets"
        const val DONATION_CENTER_COLUMN_RENO = "reno"
        const val DONATION_CENTER_COLUMN_SPORTS = "sports"
        const val DONATION_CENTER_COLUMN_TOOLS = "tools"
        const val DONATION_CENTER_COLUMN_VEHICLES = "vehicles"
        const val DONATION_CENTER_COLUMN_LATITUDE = "latitude"
        const val DONATION_CENTER_COLUMN_LONGITUDE = "longitude"


        /**
         * These constants carry no table prefix. CITY, LATITUDE, LONGITUDE and POSTALCODE share
         * their string values with columns of the depot or donation tables.
         */
        const val ADDRESS_CANDIDATE_TABLE = "address_candidate"

        const val MUNICIPALITY = "municipality" // "Toronto"
        const val MATCHTYPE = "match_type" // "Match"
        const val PLACE_NAME = "place_name" // "" or place name
        const val MAINT_STAGE = "maint_stage"
        const val LO_NUM = "lo_num"
        const val LINEAR_NAME_FULL = "linear_name_full"
        const val ADDRESS_NUMBER = "address_number" // number, or "number;street" for a block
        const val KEY_DESC = "key_desc" // "" or street name

        const val LINEAR_NAME = "linear_name"
        const val GENERAL_USE_CODE = "general_use_code"
        const val LATITUDE = "latitude"
        const val GTYPE = "g_type"
        const val OUTY = "out_y"
        const val OUTX = "out_x"
        const val POSTALCODE = "postal_code"
        const val ADDP_GEO_ID = "addp_geo_id"
        const val LINEAR_NAME_TYPE = "linear_name_type" // "RD",
        const val HI_NUM = "hi_num"
        const val DETAIL = "detail"
        const val Y = "y"
        const val CLASS_FAMILY = "class_family"
        const val X = "x"
        const val LINEAR_NAME_DIR = "linear_name_dir"
        const val GENERAL_USE = "general_use" // "RESIDENTIAL / AUTRE RESIDENTIEL",
        const val CLASS_FAMILY_DESC = "class_family_desc" // "Residential / Residentiel",
        const val ADDRESS_CLASS = "address_class" // "RESW",
        const val CENTRELINE_OFFSET = "cetreline_offset"
        const val LINEAR_NAME_FULL_U = "linear_name_full_u"
        const val ADDRESS_FULL = "address_full"
        const val CENTRELINE_SIDE = "centreline_side" // "Centre",
        const val ADDRESS_CLASS_DESC = "address_class_desc" // "Single, Semi-Detached or Row residential type"
        const val UNIT = "unit"
        const val GEO_ID = "geo_id"
        const val CENTRELINE_ID = "centreline_id"
        const val SCORE = "score" // 100,
        const val WARD = "ward"
        const val FEATURECLASS = "feature_class"
        const val LINEAR_NAME_ID = "linear_line_id"
        const val AREACURSOR2 = "area_cursor_2"
        const val AREACURSOR1 = "area_cursor_1"
        const val ADDRESS_STATUS = "address_status" // "Active"
        const val LO_NUM_SUF = "lo_num_suf"
        const val HI_NUM_SUF = "hi_num_suf"
        const val ADDRESS_POINT_ID_LINK = "address_point_id_link"
        const val CITY = "city" // "TORONTO"
        const val LONGITUDE = "longitude"
        const val LINEAR_NAME_DESC = "linear_name_desc"
        const val IS_DEFAULT_ADDRESS = "is_default_address"
        const val CENTRELINE_MEASURE = "centreline_measure"


        const val AREA_TABLE = "area"
        const val AREA_DESC = "area_desc" //RES_SDE
        const val TYPE_DESCRIPTION = "type_description" //Waste Collection Collection Zones
        const val AREA_NAME = "area_name" //"TOR-W1"
        const val AREA_SHORT_CODE = "area_short_code" //"TOR-W1"
        const val AREA_TYPE = "area_type" //"RESW"
        const val AREA_ID = "area_id" //1
        const val AREA_LONG_CODE = "area_long_code" //"TOR-W1"


        /**
         * Five category columns are stored as INT DEFAULT 0, while the week-start and calendar
         * columns are nullable TEXT.
         */
        const val COLLECTION_DATE_TABLE = "collection_date"
        const val COLLECTION_DATE_GARBAGE = "collection_date_garbage"
        const val COLLECTION_DATE_GREEN_BIN = "collection_date_green_bin"
        const val COLLECTION_DATE_RECYCLING = "collection_date_recycling"
        const val COLLECTION_DATE_WEEK_STARTING = "collection_date_week_starting"
        const val COLLECTION_DATE_YARD_WASTE = "collection_date_yard_waste"
        const val COLLECTION_DATE_CHRISTMAS_TREE = "collection_date_christmas_tree"
        const val COLLECTION_DATE_CALENDAR = "collection_date_calendar"


        const val REMINDER_TABLE = "reminder"
        const val REMINDER_RESOURCE = "reminder_resource"
        const val REMINDER_NAME = "reminder_name"
        const val REMINDER_IS_SELECTED = "reminder_is_selected"


        const val CONTACT_TABLE = "contact"
        const val CONTACT_COLUMN_TITLE = "title"
        const val CONTACT_COLUMN_LINES = "lines"


        const val PRIVACY_TABLE = "privacy"
        const val PRIVACY_COLUMN_CONTENT = "content"


        const val TERMS_TABLE = "terms"
        const val TERMS_COLUMN_CONTENT = "content"


        /**
         * These columns are created both in createTables and in migrate_1_to_2, through the one
         * shared CREATE string.
         */
        const val NOTIFICATIONS_TABLE = "notifications"
        const val NOTIFICATIONS_COLUMN_TIMESTAMP = "timestamp"
        const val NOTIFICATIONS_COLUMN_DATE = "date"
        const val NOTIFICATIONS_COLUMN_TITLE = "title"
        const val NOTIFICATIONS_COLUMN_CONTENT = "content"
        const val NOTIFICATIONS_COLUMN_URL = "url"


        /**
         * Each fragment ends in a comma except the last, which the closing parenthesis follows, so
         * adding a column means moving that comma. No table here declares a key or unique
         * constraint, so inserting the same row twice stores two rows, each under SQLite's
         * implicit rowid.
         */
        private const val CREATE_WASTE_ITEM_TABLE =
                "CREATE TABLE $WASTE_ITEM_TABLE(" +
                        "$WASTE_ITEM_COLUMN_NAME TEXT NOT NULL," +
                        "$WASTE_ITEM_COLUMN_CATEGORY TEXT NOT NULL," +
                        "$WASTE_ITEM_COLUMN_IMAGE TEXT NOT NULL," +
                        "$WASTE_ITEM_COLUMN_POPULAR INT DEFAULT 0," +
                        "$WASTE_ITEM_COLUMN_INSTRUCTION TEXT NOT NULL" +
                        ")"


        /**
         * Twenty-one text columns are NOT NULL without a default and must all be supplied.
         * INSTRUCTIONS comes last, with the same type and default as the ALTER TABLE in
         * migrate_1_to_2, which appends it at the end. As a result, fresh and migrated depot
         * tables have the same column order, and index-based cursor reads match in both.
         */
        private const val CREATE_DROP_OFF_DEPOT_TABLE =
                "CREATE TABLE $DROP_OFF_DEPOT_TABLE(" +
                        "$DROP_OFF_DEPOT_COLUMN_NAME TEXT NOT NULL," +
                        "$DROP_OFF_DEPOT_COLUMN_STREET TEXT NOT NULL," +
                        "$DROP_OFF_DEPOT_COLUMN_CITY TEXT NOT NULL," +
                        "$DROP_OFF_DEPOT_COLUMN_POSTAL_CODE TEXT NOT NULL," +
                        "$DROP_OFF_DEPOT_COLUMN_SPECIAL_NOTES TEXT NOT NULL," +

                        "$DROP_OFF_DEPOT_COLUMN_REG_MONDAY TEXT NOT NULL," +
                        "$DROP_OFF_DEPOT_COLUMN_REG_TUESDAY TEXT NOT NULL," +
                        "$DROP_OFF_DEPOT_COLUMN_REG_WEDNESDAY TEXT NOT NULL," +
                        "$DROP_OFF_DEPOT_COLUMN_REG_THURSDAY TEXT NOT NULL," +
                        "$DROP_OFF_DEPOT_COLUMN_REG_FRIDAY TEXT NOT NULL," +
                        "$DROP_OFF_DEPOT_COLUMN_REG_SATURDAY TEXT NOT NULL," +
                        "$DROP_OFF_DEPOT_COLUMN_REG_SUNDAY TEXT NOT NULL," +

                        "$DROP_OFF_DEPOT_COLUMN_HHW_MONDAY TEXT NOT NULL," +
                        "$DROP_OFF_DEPOT_COLUMN_HHW_TUESDAY TEXT NOT NULL," +
                        "$DROP_OFF_DEPOT_COLUMN_HHW_WEDNESDAY TEXT NOT NULL," +
                        "$DROP_OFF_DEPOT_COLUMN_HHW_THURSDAY TEXT NOT NULL," +
                        "$DROP_OFF_DEPOT_COLUMN_HHW_FRIDAY TEXT NOT NULL," +
                        "$DROP_OFF_DEPOT_COLUMN_HHW_SATURDAY TEXT NOT NULL," +
                        "$DROP_OFF_DEPOT_COLUMN_HHW_SUNDAY TEXT NOT NULL," +

                        "$DROP_OFF_DEPOT_COLUMN_ACCEPT_BLUE_BIN INT DEFAULT 0," +
                        "$DROP_OFF_DEPOT_COLUMN_ACCEPT_ELECTRONIC_WASTE INT DEFAULT 0," +
                        "$DROP_OFF_DEPOT_COLUMN_ACCEPT_GARBAGE INT DEFAULT 0," +
                        "$DROP_OFF_DEPOT_COLUMN_ACCEPT_HHW INT DEFAULT 0," +
                        "$DROP_OFF_DEPOT_COLUMN_ACCEPT_METAL INT DEFAULT 0," +
                        "$DROP_OFF_DEPOT_COLUMN_ACCEPT_RENOVATION INT DEFAULT 0," +
                        "$DROP_OFF_DEPOT_COLUMN_ACCEPT_TIRES INT DEFAULT 0," +
                        "$DROP_OFF_DEPOT_COLUMN_ACCEPT_YARD_WASTE INT DEFAULT 0," +

                        "$DROP_OFF_DEPOT_COLUMN_LATITUDE TEXT NOT NULL," +
                        "$DROP_OFF_DEPOT_COLUMN_LONGITUDE TEXT NOT NULL," +

                        "$DROP_OFF_DEPOT_COLUMN_INSTRUCTIONS TEXT NOT NULL DEFAULT '')"


        /**
         * The five text columns and both coordinates are required, and an insert missing any of
         * them fails with a NOT NULL constraint error. Omitted category flags fall back to 0.
         */
        private const val CREATE_DONATION_CENTER_TABLE =
                "CREATE TABLE $DONATION_CENTER_TABLE(" +
                        "$DONATION_CENTER_COLUMN_NAME TEXT NOT NULL," +
                        "$DONATION_CENTER_COLUMN_ADDRESS TEXT NOT NULL," +
                        "$DONATION_CENTER_COLUMN_CITY TEXT NOT NULL," +
                        "$DONATION_CENTER_COLUMN_WEBSITE TEXT NOT NULL," +
                        "$DONATION_CENTER_COLUMN_DESCRIPTION TEXT NOT NULL," +
                        "$DONATION_CENTER_COLUMN_BICYCLES INT DEFAULT 0," +
                        "$DONATION_CENTER_COLUMN_BOOKS INT DEFAULT 0," +
                        "$DONATION_CENTER_COLUMN_CLOTHING_AND_ACCESSORIES INT DEFAULT 0," +
                        "$DONATION_CENTER_COLUMN_ELECTRONICS INT DEFAULT 0," +
                        "$DONATION_CENTER_COLUMN_FURNITURE INT DEFAULT 0," +
                        "$DONATION_CENTER_COLUMN_PETS INT DEFAULT 0," +
                        "$DONATION_CENTER_COLUMN_RENO INT DEFAULT 0," +
                        "$DONATION_CENTER_COLUMN_SPORTS INT DEFAULT 0," +
                        "$DONATION_CENTER_COLUMN_TOOLS INT DEFAULT 0," +
                        "$DONATION_CENTER_COLUMN_VEHICLES INT DEFAULT 0," +
                        "$DONATION_CENTER_COLUMN_LATITUDE TEXT NOT NULL," +
                        "$DONATION_CENTER_COLUMN_LONGITUDE TEXT NOT NULL" +
                        ")"


        /**
         * Almost every column is nullable. Only AREACURSOR2 and AREACURSOR1 are NOT NULL with no
         * default, so every insert must supply both. Numeric columns default to 0: a row inserted
         * with only the two cursors reads back score 0, latitude 0.0 and a null address_full.
         */
        private const val CREATE_ADDRESS_CANDIDATE_TABLE =
                "CREATE TABLE $ADDRESS_CANDIDATE_TABLE(" +
                        "$MUNICIPALITY TEXT," +
                        "$MATCHTYPE TEXT," +
                        "$PLACE_NAME TEXT," +
                        "$MAINT_STAGE TEXT," +
                        "$LO_NUM INT DEFAULT 0," +
                        "$LINEAR_NAME_FULL TEXT," +
                        "$ADDRESS_NUMBER TEXT," +
                        "$KEY_DESC TEXT," +
                        "$LINEAR_NAME TEXT," +

                        "$GENERAL_USE_CODE INT DEFAULT 0," +
                        "$LATITUDE REAL DEFAULT 0," +
                        "$GTYPE TEXT," +
                        "$OUTY REAL DEFAULT 0," +
                        "$OUTX REAL DEFAULT 0," +
                        "$POSTALCODE TEXT," +
                        "$ADDP_GEO_ID REAL DEFAULT 0," +
                        "$LINEAR_NAME_TYPE TEXT," +
                        "$HI_NUM REAL DEFAULT 0," +
                        "$DETAIL TEXT," +
                        "$Y REAL DEFAULT 0," +
                        "$CLASS_FAMILY INT DEFAULT 0," +
                        "$X REAL DEFAULT 0," +
                        "$LINEAR_NAME_DIR TEXT," +
                        "$GENERAL_USE TEXT," +
                        "$CLASS_FAMILY_DESC TEXT," +
                        "$ADDRESS_CLASS TEXT," +
                        "$CENTRELINE_OFFSET REAL DEFAULT 0," +
                        "$LINEAR_NAME_FULL_U TEXT," +
                        "$ADDRESS_FULL TEXT," +
                        "$CENTRELINE_SIDE TEXT," +
                        "$ADDRESS_CLASS_DESC TEXT," +
                        "$UNIT TEXT," +
                        "$GEO_ID INT DEFAULT 0," +
                        "$CENTRELINE_ID INT DEFAULT 0," +
                        "$SCORE INT DEFAULT 0," +
                        "$WARD TEXT," +
                        "$FEATURECLASS INT DEFAULT 0," +
                        "$LINEAR_NAME_ID INT DEFAULT 0," +
                        "$AREACURSOR2 INT NOT NULL," +
                        "$AREACURSOR1 INT NOT NULL," +
                        "$ADDRESS_STATUS TEXT," +
                        "$LO_NUM_SUF TEXT," +
                        "$HI_NUM_SUF TEXT," +
                        "$ADDRESS_POINT_ID_LINK TEXT," +
                        "$CITY TEXT," +
                        "$LONGITUDE REAL DEFAULT 0," +
                        "$LINEAR_NAME_DESC TEXT," +
                        "$IS_DEFAULT_ADDRESS INT DEFAULT 0," +
                        "$CENTRELINE_MEASURE REAL DEFAULT 0" +
                        ")"

        /**
         * AREA_ID defaults to 1 rather than the 0 used elsewhere, so an insert that omits it
         * stores 1. Every other column is nullable text.
         */
        private const val CREATE_AREA_TABLE =
                "CREATE TABLE $AREA_TABLE(" +
                        "$AREA_NAME TEXT," +
                        "$AREA_DESC TEXT," +
                        "$TYPE_DESCRIPTION TEXT," +
                        "$AREA_SHORT_CODE TEXT," +
                        "$AREA_ID INT DEFAULT 1," +
                        "$AREA_LONG_CODE TEXT," +
                        "$AREA_TYPE TEXT" +
                        ")"


        /**
         * An insert that gives only the week start leaves every integer category at 0 and the
         * calendar null.
         */
        private const val CREATE_COLLECTION_DATE_TABLE =
                "CREATE TABLE $COLLECTION_DATE_TABLE(" +
                        "$COLLECTION_DATE_GARBAGE INT DEFAULT 0," +
                        "$COLLECTION_DATE_GREEN_BIN INT DEFAULT 0," +
                        "$COLLECTION_DATE_RECYCLING INT DEFAULT 0," +
                        "$COLLECTION_DATE_WEEK_STARTING TEXT," +
                        "$COLLECTION_DATE_YARD_WASTE INT DEFAULT 0," +
                        "$COLLECTION_DATE_CHRISTMAS_TREE INT DEFAULT 0," +
                        "$COLLECTION_DATE_CALENDAR TEXT" +
                        ")"


        /**
         * An insert that gives only a resource and a name reads back 0 for REMINDER_IS_SELECTED.
         */
        private const val CREATE_REMINDER_TABLE =
                "CREATE TABLE $REMINDER_TABLE(" +
                        "$REMINDER_RESOURCE INT DEFAULT 0," +
                        "$REMINDER_NAME TEXT," +
                        "$REMINDER_IS_SELECTED INT DEFAULT 0" +
                        ")"


        /**
         * Both columns are required text with no default.
         */
        private const val CREATE_CONTACT_TABLE =
                "CREATE TABLE $CONTACT_TABLE(" +
                        "$CONTACT_COLUMN_TITLE TEXT NOT NULL," +
                        "$CONTACT_COLUMN_LINES TEXT NOT NULL" +
                        ")"


        /**
         * A single required text column.
         */
        private const val CREATE_PRIVACY_TABLE =
                "CREATE TABLE $PRIVACY_TABLE(" +
                        "$PRIVACY_COLUMN_CONTENT TEXT NOT NULL" +
                        ")"


        /**
         * A single required text column, shaped like the privacy table.
         */
        private const val CREATE_TERMS_TABLE =
                "CREATE TABLE $TERMS_TABLE(" +
                        "$TERMS_COLUMN_CONTENT TEXT NOT NULL" +
                        ")"

        /**
         * DATE is the only column with no default, so each insert must give it, while title,
         * content and url fall back to an empty string. This string has no IF NOT EXISTS, so
         * running it against a file that already holds the table throws.
         */
        private const val CREATE_NOTIFICATIONS_TABLE =
                "CREATE TABLE $NOTIFICATIONS_TABLE(" +
                        "$NOTIFICATIONS_COLUMN_TIMESTAMP INT DEFAULT 0," +
                        "$NOTIFICATIONS_COLUMN_DATE TEXT NOT NULL, " +
                        "$NOTIFICATIONS_COLUMN_TITLE TEXT NOT NULL DEFAULT '', " +
                        "$NOTIFICATIONS_COLUMN_CONTENT TEXT NOT NULL DEFAULT '', " +
                        "$NOTIFICATIONS_COLUMN_URL TEXT NOT NULL DEFAULT ''" +
                        ")"
    }


    /**
     * Runs the eleven CREATE statements in order, and the ?. calls skip all of them on a null
     * database. The open helper runs onCreate inside a transaction, so if any statement throws,
     * the whole create rolls back and no partial schema is left.
     */
    private fun createTables(db: SupportSQLiteDatabase?) {
        db?.execSQL(CREATE_WASTE_ITEM_TABLE)
        db?.execSQL(CREATE_DROP_OFF_DEPOT_TABLE)
        db?.execSQL(CREATE_DONATION_CENTER_TABLE)
        db?.execSQL(CREATE_ADDRESS_CANDIDATE_TABLE)
        db?.execSQL(CREATE_AREA_TABLE)
        db?.execSQL(CREATE_COLLECTION_DATE_TABLE)
        db?.execSQL(CREATE_REMINDER_TABLE)
        db?.execSQL(CREATE_CONTACT_TABLE)
        db?.execSQL(CREATE_PRIVACY_TABLE)
        db?.execSQL(CREATE_TERMS_TABLE)
        db?.execSQL(CREATE_NOTIFICATIONS_TABLE)
    }

    /**
     * Brings a version-1 file to version 2 in two steps. It first appends the instructions column,
     * so each existing depot row reads back an empty string for it. It then creates the
     * notifications table.
     */
    private fun migrate_1_to_2(db: SupportSQLiteDatabase?) {
        // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, which is
        // why this uses DEFAULT '' and why it must stay matched with the depot CREATE string.
        db?.execSQL(
                "ALTER TABLE $DROP_OFF_DEPOT_TABLE\n" +
                        " ADD $DROP_OFF_DEPOT_COLUMN_INSTRUCTIONS TEXT NOT NULL DEFAULT '';")

        // This is the same statement createTables runs, so a migrated file gets the same
        // notifications layout as a fresh one. The version-1 file must not already contain this
        // table, or the plain CREATE fails and the upgrade throws.
        db?.execSQL(CREATE_NOTIFICATIONS_TABLE)
    }


    /**
     * The helper calls this only when the file has no stored version. It builds the full version-2
     * schema directly, and the helper then records VERSION, so no migration runs afterwards.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        createTables(db)
    }

    /**
     * Only the exact pair of old 1 and new 2 runs a step. For example, a version-1 file opened
     * with VERSION 2 runs migrate_1_to_2. Any other pair returns without touching the schema, and
     * the helper still records the new version number once this method returns.
     */
    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (newVersion == 2 && oldVersion == 1)
            migrate_1_to_2(db)
    }
}
