/*
 * Builds entries for a collection schedule: either a plain date title or one waste kind with its
 * icon, name, instruction array and link resources. The private constructor forces creation
 * through the companion factories, so every entry takes one of these six shapes.
 */
package ca.valvinor.torontowastewizard.data.model

import ca.valvinor.torontowastewizard.R

/**
 * Resource ids default to 0, which date entries keep, while bin entries leave the title empty
 * instead.
 */
data class CollectionDateItem private constructor(
    val title: String,
    val resource: Int = 0,
    val stringId: Int = 0,
    val instructionsId: Int = 0,
    val linkId: Int = 0
) {
    companion object {
        /**
         * Sets only the title, so all four resource ids stay 0.
         */
        fun date(date: String) = CollectionDateItem(date)

        /**
         * Each bin factory sets all four resource ids and an empty title; the other four bin
         * factories differ only in which resources they name.
         */
        fun garbage() = CollectionDateItem(
            "",
            resource = R.drawable.ic_garbage_black,
            stringId = R.string.garbage,
            instructionsId = R.array.bin_instructions_garbage_bin_instructions,
            linkId = R.string.bin_instructions_garbage_bin_link
        )

        fun recycling() = CollectionDateItem(
            "",
            resource = R.drawable.ic_garbage_blue,
            stringId = R.string.blue_bin,
            instructionsId = R.array.bin_instructions_blue_bin_instructions,
            linkId = R.string.bin_instructions_blue_bin_link
        )

        fun greenBin() = CollectionDateItem(
            "",
            resource = R.drawable.ic_garbage_green,
            stringId = R.string.green_bin,
            instructionsId = R.array.bin_instructions_green_bin_instructions,
            linkId = R.string.bin_instructions_green_bin_link
        )

        fun yardWaste() = CollectionDateItem(
            "",
            resource = R.drawable.ic_yard_waste,
            stringId = R.string.yard_waste,
            instructionsId = R.array.bin_instructions_yard_waste_instructions,
            linkId = R.string.bin_instructions_yard_waste_link
        )

        fun christmasTree() = CollectionDateItem(
            "",
            resource = R.drawable.ic_christmas_tree,
            stringId = R.string.christmas_tree,
            instructionsId = R.array.bin_instructions_christmas_tree_instructions,
            linkId = R.string.bin_instructions_christmas_tree_link
        )
    }
}
