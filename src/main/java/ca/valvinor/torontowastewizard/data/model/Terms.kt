package ca.valvinor.torontowastewizard.data.model

/**
 * The terms of service, read from terms_of_service.json and cached as the one row of the terms
 * table.
 */
data class Terms(
    val content: String
)
