/*
 * Defines the kinds of items drop-off depots accept. Each entry has a numeric id, an icon, a name
 * string, a string array of item names and an info link. findById maps an id back to its entry,
 * and a top-level name constant sits beside the enum.
 */
package ca.valvinor.torontowastewizard.data.enums

import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ca.valvinor.torontowastewizard.R

/**
 * Top-level constant; nothing in this enum reads it.
 */
const val DropOffDufferinName = "Dufferin"

/**
 * The ids run from 1 to 9 without repeats, so findById can match at most one entry.
 */
enum class DropOffDepotAcceptedCategory(
    val id: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val nameRes: Int,
    @ArrayRes val itemNameArrayRes: Int,
    val infoLink: String
) {

    ELECTRONIC(
        1,
        R.drawable.ic_category_electronic,
        R.string.drop_off_depot_accepted_category_electronic,
        R.array.drop_off_depot_accepted_category_electronic,
        "https://www.valvinor.ca/services-payments/recycling-organics-garbage/drop-off-depots/accepted-items/?accordion=electronic-waste"
    ),
    GARBAGE(
        2,
        R.drawable.ic_category_garbage,
        R.string.drop_off_depot_accepted_category_garbage,
        R.array.drop_off_depot_accepted_category_garbage,
        "https://www.valvinor.ca/services-payments/recycling-organics-garbage/drop-off-depots/accepted-items/?accordion=garbage-recycling"
    ),
    HHW(
        3,
        R.drawable.ic_category_hhw,
        R.string.drop_off_depot_accepted_category_hhw,
        R.array.drop_off_depot_accepted_category_hhw,
        "https://www.valvinor.ca/services-payments/recycling-organics-garbage/drop-off-depots/accepted-items/?accordion=household-hazardous-waste"
    ),
    METAL(
        4,
        R.drawable.ic_category_metal,
        R.string.drop_off_depot_accepted_category_metal,
        R.array.drop_off_depot_accepted_category_metal,
        "https://www.valvinor.ca/services-payments/recycling-organics-garbage/drop-off-depots/accepted-items/?accordion=metal"
    ),
    /**
     * Shares its infoLink with GARBAGE, so both open the same page.
     */
    RECYCLING(
        5,
        R.drawable.ic_category_recycling,
        R.string.drop_off_depot_accepted_category_recycling,
        R.array.drop_off_depot_accepted_category_recycling,
        "https://www.valvinor.ca/services-payments/recycling-organics-garbage/drop-off-depots/accepted-items/?accordion=garbage-recycling"
    ),
    RENOVATION(
        6,
        R.drawable.ic_category_renovation,
        R.string.drop_off_depot_accepted_category_renovation,
        R.array.drop_off_depot_accepted_category_renovation,
        "https://www.valvinor.ca/services-payments/recycling-organics-garbage/drop-off-depots/accepted-items/?accordion=renovation-waste"
    ),
    TIRES(
        7,
        R.drawable.ic_category_tires,
        R.string.drop_off_depot_accepted_category_tires,
        R.array.drop_off_depot_accepted_category_tires,
        "https://www.valvinor.ca/services-payments/recycling-organics-garbage/drop-off-depots/accepted-items/?accordion=tires"
    ),
    /**
     * Reuses the TIRES icon, name string and link, and differs only in id and item-name array, so
     * the two entries look alike in a list but show different items.
     */
    TIRES_DUFFERIN(
        8,
        R.drawable.ic_category_tires,
        R.string.drop_off_depot_accepted_category_tires,
        R.array.drop_off_depot_accepted_category_tires_dufferin,
        "https://www.valvinor.ca/services-payments/recycling-organics-garbage/drop-off-depots/accepted-items/?accordion=tires"
    ),
    YARD_WASTE(
        9,
        R.drawable.ic_category_yard_waste,
        R.string.drop_off_depot_accepted_category_yard_waste,
        R.array.drop_off_depot_accepted_category_yard_waste,
        "https://www.valvinor.ca/services-payments/recycling-organics-garbage/drop-off-depots/accepted-items/?accordion=yard-waste"
    );

    companion object {
        /**
         * Scans values() in declaration order and returns the first entry whose id matches, or
         * null if none does. For example, 8 gives TIRES_DUFFERIN and 0 gives null. values() builds
         * a new array on each call.
         */
        fun findById(id: Int): DropOffDepotAcceptedCategory? {
            values().forEach {
                if (it.id == id) {
                    return it
                }
            }
            return null
        }
    }
}
