/*
 * Names the emoji categories, each with an index equal to its position from 0 to 11, and maps
 * category key strings to them.
 */
package io.channel.desk.android.domain.enumerate

enum class EmojiType(val index: Int) {
    Frequently(0),
    Emotion(1),
    People(2),
    Nature(3),
    Foods(4),
    Places(5),
    Activity(6),
    Objects(7),
    Symbols(8),
    Flags(9),
    Custom(10),
    Unknown(11);
    companion object {
        /**
         * Holds Places, Activity, Objects and Symbols, in that order.
         */
        val whiteList = listOf(
            Places,
            Activity,
            Objects,
            Symbols,
        )

        @JvmStatic
        fun fromCategoryKey(string: String?): EmojiType {
            // Matching ignores case, so "Foods" gives Foods. Null or any other key gives Unknown,
            // and no key yields Frequently.
            return when (string?.lowercase()) {
                "symbols" -> Symbols
                "objects" -> Objects
                "activity" -> Activity
                "emotion" -> Emotion
                "custom" -> Custom
                "nature" -> Nature
                "people" -> People
                "places" -> Places
                "flags" -> Flags
                "foods" -> Foods
                else -> Unknown
            }
        }
    }
}
