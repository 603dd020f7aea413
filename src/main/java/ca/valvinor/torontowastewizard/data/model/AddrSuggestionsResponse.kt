package ca.valvinor.torontowastewizard.data.model

/**
 * The map API's answer to a suggest request: result.rows holds the suggested addresses, which may
 * be empty.
 */
data class AddrSuggestionsResponse(
    val result: SuggestionRows
) {
    data class SuggestionRows(
        val rows: List<AddressesSuggestions>
    )
}
