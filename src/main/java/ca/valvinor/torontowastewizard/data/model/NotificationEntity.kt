/*
 * Immutable record of one notification's timestamp, date text, title, body and link.
 */
package ca.valvinor.torontowastewizard.data.model

data class NotificationEntity(
    val timestamp: Long,
    val date: String,
    val title: String,
    val content: String,
    val url: String
)
