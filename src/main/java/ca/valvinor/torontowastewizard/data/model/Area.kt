/*
 * Describes one area; every field is nullable, so any value may be absent, and Serializable lets
 * AREACURSOR lists be serialized.
 */
package ca.valvinor.torontowastewizard.data.model

import java.io.Serializable

data class Area(
    val AREA_NAME: String?,
    val AREA_DESC: String?,
    val TYPE_DESCRIPTION: String?,
    val AREA_SHORT_CODE: String?,
    val AREA_ID: Int?,
    val AREA_LONG_CODE: String?,
    val AREA_TYPE: String?
) : Serializable
