/*
 * Maps the lowercase JSON names "left", "center" and "right" to text alignment constants when
 * snippets are serialized or decoded.
 */
package snippet.properties

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the alignment of snippet text elements.
 * This can be used to specify how text should be aligned within a snippet.
 */
@Keep
@Serializable
enum class SnippetTextAlign {
    @SerialName("left")
    Left,

    @SerialName("center")
    Center,

    @SerialName("right")
    Right,
}
