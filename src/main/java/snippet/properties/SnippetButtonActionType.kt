/*
 * Decodes button action types from lowercase JSON names for kotlinx.serialization.
 */
package snippet.properties

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the types of button actions.
 */
@Keep
@Serializable
enum class SnippetButtonActionType {
    @SerialName("submit")
    Submit,

    @SerialName("url")
    Url,

    /**
     * With no SerialName here, the wire name is "Unknown"; Action uses this value when the type
     * field is absent.
     */
    Unknown,
}
