/*
 * Holds one address candidate record as a plain data model with no behaviour of its own. Every
 * property is nullable and defaults to null, so a record can be built from any subset of fields.
 */
package ca.valvinor.torontowastewizard.data.model

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy compare or copy every constructor property.
 * AREACURSOR1 is the only var, so it can be changed after construction. Java serialization of an
 * instance fails unless any non-null AREACURSOR values are themselves Serializable.
 */
data class AddressCandidate(
    val MUNICIPALITY: String? = null,
    val  MATCHTYPE: String? = null,
    val PLACE_NAME: String? = null,
    val MAINT_STAGE: String? = null,
    val LO_NUM: Int? = null,
    val LINEAR_NAME_FULL: String? = null,
    val ADDRESS_NUMBER: String? = null,
    val KEY_DESC: String? = null,
    val LINEAR_NAME: String? = null,
    val GENERAL_USE_CODE: Int? = null,
    val LATITUDE: Double? = null,
    val GTYPE: String? = null,
    val OUTY: Double? = null,
    val OUTX: Double? = null,
    val POSTALCODE: String? = null,
    val ADDP_GEO_ID: Int? = null,
    val LINEAR_NAME_TYPE: String? = null,
    val HI_NUM: Double? = null,
    val DETAIL: String? = null,
    val Y: Double? = null,
    val CLASS_FAMILY: Int? = null,
    val X: Double? = null,
    val LINEAR_NAME_DIR: String? = null,
    val GENERAL_USE: String? = null,
    val CLASS_FAMILY_DESC: String? = null,
    val ADDRESS_CLASS: String? = null,
    val CENTRELINE_OFFSET: Double? = null,
    val LINEAR_NAME_FULL_U: String? = null,
    val ADDRESS_FULL: String? = null,
    val CENTRELINE_SIDE: String? = null,
    val ADDRESS_CLASS_DESC: String? = null,
    val UNIT: Double? = null,
    val GEO_ID: Int? = null,
    val CENTRELINE_ID: Int? = null,
    val SCORE: Int? = null,
    val WARD: String? = null,
    val FEATURECLASS: String? = null,
    val LINEAR_NAME_ID: Int? = null,
    val AREACURSOR2: AREACURSOR? = null,
    var AREACURSOR1: AREACURSOR? = null,
    val ADDRESS_STATUS: String? = null,
    val LO_NUM_SUF: String? = null,
    val HI_NUM_SUF: String? = null,
    val ADDRESS_POINT_ID_LINK: String? = null,
    val CITY: String? = null,
    val LONGITUDE: Double? = null,
    val LINEAR_NAME_DESC: String? = null,
    val CENTRELINE_MEASURE: Double? = null

) : Serializable
