/*
 * Lists the donation categories, each tying a label string to a normal icon and a selected-state
 * icon, so a view can pick either icon from the entry alone.
 */
package ca.valvinor.torontowastewizard.data.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ca.valvinor.torontowastewizard.R

/**
 * No id or lookup is defined here, so entries are known only by name and by declaration order,
 * which is the order values() returns.
 */
enum class DonationType(
    @StringRes val nameRes: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val selectedIconRes: Int
) {
    CLOTHING(R.string.donation_type_clothing, R.drawable.vc_clothing, R.drawable.vc_clothing_selected),
    BOOKS(R.string.donation_type_book, R.drawable.vc_book, R.drawable.vc_book_selected),
    SPORTS(R.string.donation_type_sport, R.drawable.vc_sport, R.drawable.vc_sport_selected),
    BICYCLES(R.string.donation_type_bicycle, R.drawable.vc_bicycle, R.drawable.vc_bicycle_selected),
    APPLIANCE(R.string.donation_type_appliance, R.drawable.vc_appliance, R.drawable.vc_appliance_selected),
    FURNITURE(R.string.donation_type_furniture, R.drawable.vc_furniture, R.drawable.vc_furniture_selected),
    TOOLS(R.string.donation_type_tool, R.drawable.vc_tool, R.drawable.vc_tool_selected),
    ELECTRONICS(R.string.donation_type_electronic, R.drawable.vc_electronic, R.drawable.vc_electronic_selected),
    PETS(R.string.donation_type_pet, R.drawable.vc_pet, R.drawable.vc_pet_selected),
    VEHICLES(R.string.donation_type_vehicle, R.drawable.vc_vehicle, R.drawable.vc_vehicle_selected)
}
