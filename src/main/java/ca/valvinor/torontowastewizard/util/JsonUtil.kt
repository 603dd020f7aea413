/*
 * Converts a string list to and from a JSON array string with Gson.
 */
package ca.valvinor.torontowastewizard.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonUtil {
    fun convertStringListToJsonString(list: List<String>) = Gson().toJson(list).toString()

    /**
     * The TypeToken supplies the generic list type that runtime erasure would otherwise lose.
     */
    fun convertJsonStringToStringList(json: String): List<String> = Gson().fromJson(
        json, object : TypeToken<List<String?>?>() {}.type
    )
}
