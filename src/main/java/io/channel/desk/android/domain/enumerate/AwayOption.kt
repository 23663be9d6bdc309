/*
 * Away options with fixed indexes, Active 0 and Disabled 1, serialized as active and disabled, and
 * convertible back from an index.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class AwayOption(val index: Int) {
    @SerialName("active")
    Active(0),

    @SerialName("disabled")
    Disabled(1);

    companion object {
        /**
         * Any unmatched index falls back to Active: fromIndex(1) gives Disabled, but fromIndex(2)
         * or fromIndex(-1) gives Active.
         */
        fun fromIndex(index: Int): AwayOption {
            return AwayOption.entries.firstOrNull {
                it.index == index
            } ?: Active
        }

        /** An operation read without an away option (the plug-in's Gson leaves it null) is Active. */
        fun fromValue(value: AwayOption?): AwayOption = value ?: Active
    }
}
