/*
 * Common view of a place a map can show: name, address, position.
 */
package ca.valvinor.torontowastewizard.data.model

interface MapData
{
    val fullName: String
    val fullAddress: String
    val latitude: Double
    val longitude: Double
}
