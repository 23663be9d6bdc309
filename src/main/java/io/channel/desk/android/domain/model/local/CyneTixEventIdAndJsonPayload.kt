/*
 * Pairs a meet log event id with its payload held as a JSON string.
 */
package io.channel.desk.android.domain.model.local

data class CyneTixEventIdAndJsonPayload(
    val id: String,
    val jsonPayload: String
)
