/*
 * Describes one donation center as mapped from JSON by Gson, with one Boolean flag per accepted
 * kind of item and text coordinates. It fulfils MapData by joining address and city and by parsing
 * the coordinate strings to doubles. Callers can test a single DonationType against the flags, or
 * build a newline-joined, localized list of every accepted type for display.
 */
package ca.valvinor.torontowastewizard.data.model

import android.content.Context
import ca.valvinor.torontowastewizard.data.enums.DonationType
import com.google.gson.annotations.SerializedName

data class DonationCenter(
    val name:String,
    val address:String,
    val city:String,
    val website:String,
    val desc:String,
    val bicycles:Boolean,
    val books:Boolean,
    @SerializedName("clothing_and_accessories")
    val clothingAndAccessories:Boolean,
    val electronics:Boolean,
    val furniture:Boolean,
    val pets:Boolean,
    val reno:Boolean,
    val sports:Boolean,
    val tools:Boolean,
    val vehicles:Boolean,
    val coordinates: Coordinates
) : MapData {

    override val fullName: String
        get() = name
    override val fullAddress: String
        get() = "$address, $city"
    override val latitude: Double
        get() = coordinates.lat.toDouble()
    override val longitude: Double
        get() = coordinates.long.toDouble()

    /**
     * APPLIANCE is answered by the reno flag rather than a field of its own; because the when is
     * used as an expression, it must list every DonationType to compile.
     */
    fun containDonationType(donationType: DonationType): Boolean {
        return when(donationType) {
            DonationType.VEHICLES -> vehicles
            DonationType.CLOTHING -> clothingAndAccessories
            DonationType.APPLIANCE -> reno
            DonationType.SPORTS -> sports
            DonationType.BICYCLES -> bicycles
            DonationType.BOOKS -> books
            DonationType.PETS -> pets
            DonationType.ELECTRONICS -> electronics
            DonationType.FURNITURE -> furniture
            DonationType.TOOLS -> tools
        }
    }

    /**
     * Each true flag adds its localized name plus a newline, always in the fixed order from
     * VEHICLES to TOOLS.
     */
    fun getDonationTypeString(context: Context) : String {
        val stringBuilder = StringBuilder()
            .append("${if(vehicles) context.getString(DonationType.VEHICLES.nameRes) + "\n" else ""}")
            .append("${if(clothingAndAccessories) context.getString(DonationType.CLOTHING.nameRes) + "\n" else ""}")
            .append("${if(reno) context.getString(DonationType.APPLIANCE.nameRes) + "\n" else ""}")
            .append("${if(sports) context.getString(DonationType.SPORTS.nameRes) + "\n" else ""}")
            .append("${if(bicycles) context.getString(DonationType.BICYCLES.nameRes) + "\n" else ""}")
            .append("${if(books) context.getString(DonationType.BOOKS.nameRes) + "\n" else ""}")
            .append("${if(pets) context.getString(DonationType.PETS.nameRes) + "\n" else ""}")
            .append("${if(electronics) context.getString(DonationType.ELECTRONICS.nameRes) + "\n" else ""}")
            .append("${if(furniture) context.getString(DonationType.FURNITURE.nameRes) + "\n" else ""}")
            .append("${if(tools) context.getString(DonationType.TOOLS.nameRes) + "\n" else ""}")
        // Cuts the trailing newline; with no flag set the builder stays empty and "N/A" is
        // returned, while only books and tools set gives the two names joined by one newline.
        return if(stringBuilder.isNotEmpty()) stringBuilder.substring(0, stringBuilder.length-1) else "N/A"
    }
}
