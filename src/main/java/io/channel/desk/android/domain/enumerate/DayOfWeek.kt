/*
 * Weekdays indexed from Mon at 0 to Sun at 6, serialized as three-letter lowercase names and
 * convertible back from an index.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class DayOfWeek(val index: Int) {
    @SerialName("mon")
    Mon(0),

    @SerialName("tue")
    Tue(1),

    @SerialName("wed")
    Wed(2),

    @SerialName("thu")
    Thu(3),

    @SerialName("fri")
    Fri(4),

    @SerialName("sat")
    Sat(5),

    @SerialName("sun")
    Sun(6),
    ;

    companion object {
        /**
         * Unlike AwayOption.fromIndex, this returns null instead of a default: fromIndex(6) gives
         * Sun, while fromIndex(7) or fromIndex(-1) gives null.
         */
        fun fromIndex(index: Int): DayOfWeek? {
            return entries.firstOrNull { it.index == index }
        }
    }
}
