/*
 * Sealed root for snippet property variants; JSON picks the concrete subclass by a "type" field
 * that matches each subclass's SerialName.
 */
package snippet.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@SerialName("com.dordavel.channel.desk.android.snippet.data.properties.SnippetProperties")
@JsonClassDiscriminator("type")
sealed interface SnippetProperties {
	val id: String
}
