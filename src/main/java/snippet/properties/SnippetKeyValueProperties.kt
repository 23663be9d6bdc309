/*
 * Models a key-value snippet as an id plus its items, written to JSON with "type": "key-value".
 */
package snippet.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Every field has a default, so JSON missing any field still decodes.
 */
@Serializable
@SerialName("key-value")
@JsonClassDiscriminator("type")
data class SnippetKeyValueProperties(
    override val id: String = "",
    val items: List<SnippetKeyValueItem> = emptyList(),
) : SnippetProperties
