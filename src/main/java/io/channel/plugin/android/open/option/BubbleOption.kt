/*
 * Where the bubble popup shows: the edge it is anchored to and its distance from that edge in dp;
 * pixelsYMargin is that distance in pixels of the device.
 */
package io.channel.plugin.android.open.option

import com.dordavel.channel.plugin.android.util.Utils
import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.enumerate.BubblePosition

data class BubbleOption @JvmOverloads constructor(
    @SerializedName("position")
    val position: BubblePosition? = BubblePosition.BOTTOM,
    @SerializedName("yMargin")
    val yMargin: Float? = DEFAULT_Y_MARGIN,
) {
    val pixelsYMargin: Float
        get() = Utils.dpToPx(yMargin ?: DEFAULT_Y_MARGIN)

    companion object {
        private const val DEFAULT_Y_MARGIN = 20f
    }
}
