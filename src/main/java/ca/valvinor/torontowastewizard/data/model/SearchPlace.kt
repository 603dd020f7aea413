/*
 * Adapts a searched address and its coordinates to MapData by returning them from the matching
 * address, latitude and longitude properties.
 */
package ca.valvinor.torontowastewizard.data.model

/**
 * Represents a mappable place.
 */
data class SearchPlace(
    val address: String,
    val lat: Double,
    val long: Double
) : MapData {

    override val fullAddress: String get() = address

    override val latitude: Double get() = lat

    override val longitude: Double get() = long

    /**
     * Constant label, so every SearchPlace reports the same full name.
     */
    override val fullName: String get() = "Search place"
}
