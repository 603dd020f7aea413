package ca.valvinor.torontowastewizard.data.model

/**
 * Pairs a title with an ordered list of text lines.
 */
data class Contact(
    val title: String,
    val lines: List<String>
)
