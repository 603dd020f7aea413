/*
 * Immutable notification record whose five fields match NotificationEntity's names and types one
 * for one.
 */
package ca.valvinor.torontowastewizard.data.model

data class NotificationModel(
    val timestamp: Long,
    val date: String,
    val title: String,
    val content: String,
    val url: String
)
