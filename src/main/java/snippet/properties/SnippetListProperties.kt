/*
 * The "list" variant of SnippetProperties, carrying an id and its ordered SnippetListItem entries.
 */
package snippet.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("list")
data class SnippetListProperties (
	@SerialName("id")
	override val id: String = "", val items: List<SnippetListItem> = emptyList()) : SnippetProperties
