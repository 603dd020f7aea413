/*
 * Pairs a KEYSTRING value with an ADDRESS string, both of them non-null.
 */
package ca.valvinor.torontowastewizard.data.model

data class AddressesSuggestions(
    val KEYSTRING: String,
    val ADDRESS: String
)
