package ca.valvinor.torontowastewizard.data.model

/**
 * The privacy statement, read from privacy.json and cached as the one row of the privacy table.
 */
data class Privacy(
    val content: String
)
