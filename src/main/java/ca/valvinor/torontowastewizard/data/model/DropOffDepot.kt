/*
 * Holds one drop-off depot record parsed by Gson, whose SerializedName annotations map snake_case
 * JSON keys such as postal_code onto camelCase properties. It implements MapData, so map code can
 * read a name, a one-line address and a numeric position without knowing the depot fields.
 */
package ca.valvinor.torontowastewizard.data.model

import com.google.gson.annotations.SerializedName

/**
 * Per-day values come as two sets of seven strings, prefixed reg_ and hhw_, one per weekday, and
 * each accept_ key becomes a Boolean flag.
 */
data class DropOffDepot (
    val name: String,
    val street: String,
    val city: String,
    @SerializedName("postal_code") val postalCode: String,
    @SerializedName("special_notes") val specialNotes: String,
    @SerializedName("reg_monday")    val regMonday   : String,
    @SerializedName("reg_tuesday")   val regTuesday  : String,
    @SerializedName("reg_wednesday") val regWednesday: String,
    @SerializedName("reg_thursday")  val regThursday : String,
    @SerializedName("reg_friday")    val regFriday   : String,
    @SerializedName("reg_saturday")  val regSaturday : String,
    @SerializedName("reg_sunday")    val regSunday   : String,
    @SerializedName("hhw_monday")    val hhwMonday   : String,
    @SerializedName("hhw_tuesday")   val hhwTuesday  : String,
    @SerializedName("hhw_wednesday") val hhwWednesday: String,
    @SerializedName("hhw_thursday")  val hhwThursday : String,
    @SerializedName("hhw_friday")    val hhwFriday   : String,
    @SerializedName("hhw_saturday")  val hhwSaturday : String,
    @SerializedName("hhw_sunday")    val hhwSunday   : String,
    @SerializedName("accept_blue_bin")          val acceptBlueBin         : Boolean,
    @SerializedName("accept_electronic_waste")  val acceptElectronicWaste : Boolean,
    @SerializedName("accept_garbage")           val acceptGarbage         : Boolean,
    @SerializedName("accept_hhw")               val acceptHhw             : Boolean,
    @SerializedName("accept_metal")             val acceptMetal           : Boolean,
    @SerializedName("accept_renovation")        val acceptRenovation      : Boolean,
    @SerializedName("accept_tires")             val acceptTires           : Boolean,
    @SerializedName("accept_yard_waste")        val acceptYardWaste       : Boolean,
    val coordinates: Coordinates,
    val instructions: String
) : MapData
{
    override val fullName: String
        get() = name
    // Joins three fields with comma and space, so street S, city C and postal code P give "S, C,
    // P".
    override val fullAddress: String
        get() = "$street, $city, $postalCode"
    override val latitude: Double
        get() = coordinates.lat.toDouble()
    override val longitude: Double
        get() = coordinates.long.toDouble()
}
