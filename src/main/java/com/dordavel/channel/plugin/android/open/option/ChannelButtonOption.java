/*
 * Holds the launcher button's settings: icon, screen side and the two margins. The shorter
 * constructors fill in whatever the caller leaves out with the Channel icon, the RIGHT side and
 * margins of 16. Each field carries a SerializedName annotation naming its key.
 */
package com.dordavel.channel.plugin.android.open.option;

import com.dordavel.channel.plugin.android.open.enumerate.ChannelButtonPosition;

import com.google.gson.annotations.SerializedName;

import io.channel.plugin.android.open.enumerate.ChannelButtonIcon;

public class ChannelButtonOption {
    private static final int DEFAULT_MARGIN = 16;

    /**
     * A shared instance with the default icon, side and margins. The class has no setters, so its
     * values cannot be changed through this class.
     */
    public static final ChannelButtonOption DEFAULT_OPTION =
            new ChannelButtonOption(ChannelButtonIcon.Channel, ChannelButtonPosition.RIGHT, DEFAULT_MARGIN, DEFAULT_MARGIN);

    @SerializedName("icon")
    private ChannelButtonIcon icon;

    @SerializedName("position")
    private ChannelButtonPosition position;

    @SerializedName("xMargin")
    private float xMargin;

    @SerializedName("yMargin")
    private float yMargin;

    public ChannelButtonOption(
            ChannelButtonIcon icon,
            ChannelButtonPosition position,
            float xMargin,
            float yMargin) {
        this.icon = icon;
        this.position = position;
        this.xMargin = xMargin;
        this.yMargin = yMargin;
    }

    public ChannelButtonOption(ChannelButtonPosition position, float xMargin, float yMargin) {
        this(ChannelButtonIcon.Channel, position, xMargin, yMargin);
    }

    public ChannelButtonOption(ChannelButtonIcon icon) {
        this(icon, ChannelButtonPosition.RIGHT, DEFAULT_MARGIN, DEFAULT_MARGIN);
    }

    public ChannelButtonIcon getIcon() {
        return icon;
    }

    /**
     * Returns 0 only when position is LEFT. RIGHT, null or any other value gives 1, so an option
     * built with a null position behaves as right-aligned.
     */
    public int getLauncherGravity() {
        return ChannelButtonPosition.LEFT.equals(position) ? 0 : 1;
    }

    public ChannelButtonPosition getPosition() {
        return position;
    }

    public float getXMargin() {
        return xMargin;
    }

    public float getYMargin() {
        return yMargin;
    }
}
