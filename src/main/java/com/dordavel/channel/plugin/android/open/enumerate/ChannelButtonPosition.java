/*
 * The side of the screen the launcher button sits on; read from JSON as "left" or "right".
 */
package com.dordavel.channel.plugin.android.open.enumerate;

import com.google.gson.annotations.SerializedName;

public enum ChannelButtonPosition {
    @SerializedName("left")
    LEFT,

    @SerializedName("right")
    RIGHT
}
