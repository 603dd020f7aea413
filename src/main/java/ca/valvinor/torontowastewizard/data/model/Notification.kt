/*
 * Holds one notification; only date is required, title, content and url may be null.
 */
package ca.valvinor.torontowastewizard.data.model

data class Notification(
    val date: String,
    val title: String?,
    val content: String?,
    val url: String?
)
