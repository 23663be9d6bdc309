/*
 * The edge of the screen the bubble popup is anchored to; read from JSON as "top" or "bottom".
 */
package io.channel.plugin.android.enumerate

import com.google.gson.annotations.SerializedName

enum class BubblePosition {
    @SerializedName("top")
    TOP,

    @SerializedName("bottom")
    BOTTOM
}
