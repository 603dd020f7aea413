/*
 * Waste item read by Gson, where the JSON key item fills name and the other fields map under their
 * own names.
 */
package ca.valvinor.torontowastewizard.data.model

import com.google.gson.annotations.SerializedName

data class WasteItem(
    @SerializedName("item") val name: String,
    val category: String,
    val image: String,
    val popular: Boolean,
    val instructions: List<String>
)
