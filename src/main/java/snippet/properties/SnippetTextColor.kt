/*
 * Maps lowercase JSON color names to text color constants; each constant's wire name is its own
 * name in lowercase, as in "muted" for Muted.
 */
package snippet.properties

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the color of text in a snippet.
 */
@Keep
@Serializable
enum class SnippetTextColor {
    @SerialName("default")
    Default,

    @SerialName("muted")
    Muted,

    @SerialName("success")
    Success,

    @SerialName("highlighted")
    Highlighted,

    @SerialName("warning")
    Warning,
}
