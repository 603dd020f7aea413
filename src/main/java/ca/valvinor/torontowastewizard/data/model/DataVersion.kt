package ca.valvinor.torontowastewizard.data.model

// data version holds information about which version is used in each endpoint
data class DataVersion (
        val endpoint: String,
        val version: Int,
)
