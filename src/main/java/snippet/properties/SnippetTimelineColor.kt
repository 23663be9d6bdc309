/*
 * Lists the colors a timeline snippet may use, each read and written as its lowercase serial name.
 */
package snippet.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SnippetTimelineColor {
    @SerialName("white")
    White,

    @SerialName("blue")
    Blue,

    @SerialName("cobalt")
    Cobalt,

    @SerialName("orange")
    Orange,

    @SerialName("red")
    Red,

    @SerialName("green")
    Green;
}
