/*
 * Flags which kinds of waste are collected in a week; every field defaults to null, keeping null
 * distinct from false.
 */
package ca.valvinor.torontowastewizard.data.model

data class CollectionDate(
    val garbage: Boolean? = null,
    val recycling: Boolean? = null,
    val week_starting: String? = null,
    val christmas_tree: Boolean? = null,
    val green_bin: Boolean? = null,
    val calendar: String? = null,
    val yard_waste: Boolean? = null
)
