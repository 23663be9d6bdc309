/*
 * Models a timeline snippet: an id, its events, and whether times use a 24-hour clock; JSON marks
 * it "type": "timeline".
 */
package snippet.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * When a field is absent from the JSON, its default value is used.
 */
@Serializable
@SerialName("timeline")
@JsonClassDiscriminator("type")
data class SnippetTimelineProperties(
    override val id: String = "",
    val hour24: Boolean = false,
    val events: List<SnippetTimelineItem> = emptyList(),
) : SnippetProperties
