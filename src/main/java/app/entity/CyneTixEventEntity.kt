/*
 * Keeps one meet log event's id and its payload as JSON text.
 */
package app.entity

data class CyneTixEventEntity(
    val id: String,
    val jsonPayload: String,
)
