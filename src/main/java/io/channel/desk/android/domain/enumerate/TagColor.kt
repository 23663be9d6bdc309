/*
 * Lists tag colors, each with a fixed numeric id, and serializes them by lowercase color name.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 태그 색상 정보
 * @param id 색상 번호
 */
@Serializable
public enum class TagColor(
    public val id: Int
) {
    // Default Color
    Normal(0),

    @SerialName("red")
    Red(1),

    @SerialName("orange")
    Orange(2),

    @SerialName("yellow")
    Yellow(3),

    @SerialName("olive")
    Olive(4),

    @SerialName("green")
    Green(5),

    @SerialName("cobalt")
    Cobalt(6),

    @SerialName("purple")
    Purple(7),

    @SerialName("pink")
    Pink(8),

    @SerialName("navy")
    Navy(9);
    public companion object {
        /**
         * Linear search by id; any unmatched id, such as 10 or -1, falls back to Normal.
         */
        public fun fromId(id: Int): TagColor {
            return entries.find { tagColor -> tagColor.id == id } ?: Normal
        }
    }
}
