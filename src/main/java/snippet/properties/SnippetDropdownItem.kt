/*
 * Holds one dropdown choice as an id and label; both are required when decoding.
 */
package snippet.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.dordavel.channel.desk.android.snippet.data.properties.SnippetDropdownItem")
@Serializable
public data class SnippetDropdownItem(
    public val id: String,
    public val label: String,
)
