/*
 * Lists text styles; JSON uses h1, h2 and paragraph rather than the Kotlin constant names.
 */
package snippet.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.dordavel.channel.desk.android.snippet.data.properties.SnippetTextStyle")
@Serializable
public enum class TextStyle {
    @SerialName("h1")
    Heading1,
    @SerialName("h2")
    Heading2,
    @SerialName("paragraph")
    Paragraph,
}
