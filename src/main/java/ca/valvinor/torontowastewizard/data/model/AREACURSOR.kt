/*
 * Wraps a list of Area records and is Serializable, as Area itself is.
 */
package ca.valvinor.torontowastewizard.data.model

import java.io.Serializable

data class AREACURSOR (
    val array: List<Area>
) : Serializable
