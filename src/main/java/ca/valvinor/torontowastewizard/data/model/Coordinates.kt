/*
 * Holds latitude and longitude as text; DonationCenter parses them to doubles.
 */
package ca.valvinor.torontowastewizard.data.model

data class Coordinates(
    val lat:String,
    val long:String
) {
}
