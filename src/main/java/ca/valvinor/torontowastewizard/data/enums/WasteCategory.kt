/*
 * Lists the waste sorting categories, each with an id, the text that findByApiName matches, a name
 * string and an icon.
 */
package ca.valvinor.torontowastewizard.data.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ca.valvinor.torontowastewizard.R

/**
 * apiName must match incoming text character for character, so editing one breaks lookups for that
 * category.
 */
enum class WasteCategory(
    val id: Int,
    val apiName: String,
    @StringRes val nameRes: Int,
    @DrawableRes val iconRes: Int
) {
    BLUE_BIN(1, "Blue Bin", R.string.waste_category_blue_bin, R.drawable.ic_garbage_blue),
    CHRISTMAS_TREE(2, "Christmas Tree", R.string.waste_category_christmas_tree, R.drawable.ic_christmas_tree),
    DEPOT(3, "Depot", R.string.waste_category_depot, R.drawable.vc_waste_category_depot),
    ELECTRONIC_WASTE(4, "Electronic Waste", R.string.waste_category_electronic_waste, R.drawable.vc_waste_category_electronics),
    GARBAGE_BIN(5, "Garbage Bin", R.string.waste_category_garbage_bin, R.drawable.ic_garbage_black),
    GREEN_BIN(6, "Green Bin", R.string.waste_category_green_bin, R.drawable.ic_garbage_green),
    HHW(7, "HHW", R.string.waste_category_hhw, R.drawable.vc_waste_category_hhw),
    METAL(8, "Metal", R.string.waste_category_metal, R.drawable.vc_waste_category_metal),
    NOT_ACCEPTED(9, "Not Accepted", R.string.waste_category_not_accepted, R.drawable.vc_waste_category_not_accepted),
    OVERSIZE(10, "Oversize", R.string.waste_category_over_size, R.drawable.vc_waste_category_oversize),
    YARD_WASTE(11, "Yard Waste", R.string.waste_category_yard_waste, R.drawable.ic_yard_waste);

    companion object {
        /**
         * Uses String equality, so matching is exact and case-sensitive. "Blue Bin" gives
         * BLUE_BIN, while "blue bin", " Blue Bin" or an unknown name gives null, and callers must
         * handle that.
         */
        fun findByApiName(apiName: String): WasteCategory? {
            values().forEach {
                if (it.apiName == apiName) {
                    return it
                }
            }
            return null
        }
    }
}
