/*
 * Holds a custom message payload as raw JSON, with optional text and attachments.
 */
package app.entity

import io.channel.desk.android.domain.model.Attachment
import kotlinx.serialization.json.JsonElement

data class Custom(
    val id: String,
    val content: String?,
    val files: List<Attachment>?,
    val customPayload: JsonElement,
)
