/*
 * Reminder entry with a resource id, an optional name and a mutable selected flag, all defaulted.
 */
package ca.valvinor.torontowastewizard.data.model

data class Reminder(
    val resource: Int = 0,
    val name: String? = null,
    var isSelected: Boolean = false
)
