/*
 * Maps lowercase JSON style names to button styles; SnippetButtonProperties uses Primary when the
 * style field is absent.
 */
package snippet.properties

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the style of a button in a snippet.
 */
@Keep
@Serializable
enum class SnippetButtonStyle {
    @SerialName("primary")
    Primary,

    @SerialName("outline")
    Outline,

    @SerialName("link")
    Link,
}
