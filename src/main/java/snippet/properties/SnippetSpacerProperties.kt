/*
 * Describes a spacer snippet by id and size, serialized under the "spacer" tag.
 */
package snippet.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("spacer")
data class SnippetSpacerProperties(
    override val id: String = "",
    val size: SnippetSpacerSize = SnippetSpacerSize.S
) : SnippetProperties
