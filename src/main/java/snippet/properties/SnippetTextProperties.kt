/*
 * Describes a text snippet, tagged text in the JSON type field.
 */
package snippet.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@SerialName("text")
@Serializable
@JsonClassDiscriminator("type")
public data class SnippetTextProperties(
    override val id: String = "",
    val text: String = "",
    val style: TextStyle = TextStyle.Paragraph,
    val align: SnippetTextAlign = SnippetTextAlign.Left,
    val color: SnippetTextColor = SnippetTextColor.Default,
) : SnippetProperties
