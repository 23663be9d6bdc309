/*
 * Maps the lowercase JSON names "xs", "s", "m" and "l" to spacer size constants for
 * kotlinx.serialization.
 */
package snippet.properties

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Enum representing the different sizes of spacers used in snippets.
 */
@Keep
@Serializable
enum class SnippetSpacerSize {
    @SerialName("xs")
    XS,

    @SerialName("s")
    S,

    @SerialName("m")
    M,

    @SerialName("l")
    L,
}
