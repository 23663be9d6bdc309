/*
 * Describes a divider snippet that carries only an id; JSON marks it with type set to divider.
 */
package snippet.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@SerialName("divider")
@Serializable
@JsonClassDiscriminator("type")
public data class SnippetDividerProperties(
    override val id: String = "",
) : SnippetProperties
