/*
 * Wraps a list of AddressCandidate values in a single rows property.
 */
package ca.valvinor.torontowastewizard.data.model

data class Rows(
    val rows: List<AddressCandidate>
)
