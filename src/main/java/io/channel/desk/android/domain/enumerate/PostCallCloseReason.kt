/*
 * Lists why a post-call session closed, serialized as 'timeout' or 'optionOff', and maps raw
 * strings back to entries by those names.
 */
package io.channel.desk.android.domain.enumerate

import quadedex.serialNameOrNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class PostCallCloseReason {
    @SerialName("timeout")
    Timeout,

    @SerialName("optionOff")
    OptionOff;

    public companion object {
        public fun fromString(string: String?): PostCallCloseReason? {
            // Returns null when no serial name matches the string exactly, e.g. fromString("off").
            return entries.find { postCallCloseReason ->
                (postCallCloseReason.serialNameOrNull() ?: "_Unknown") == string
            }
        }
    }
}
