/*
 * Holds a reply made of an integer code, a message and a data string.
 */
package ca.valvinor.torontowastewizard.data.model

data class APIVersion(
    val code: Int,
    val message: String,
    val data: String
)
