/*
 * One key and value string pair; absent JSON keys decode to empty strings.
 */
package snippet.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.snippet.data.properties.SnippetKeyValueItem")
data class SnippetKeyValueItem(
    val key: String = "",
    val value: String = ""
)
