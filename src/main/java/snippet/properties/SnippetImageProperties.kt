/*
 * Describes an image snippet by id and URL, serialized under the "image" tag.
 */
package snippet.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("image")
data class SnippetImageProperties(
    override val id: String = "",
    val url: String = ""
) : SnippetProperties
