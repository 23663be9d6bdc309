/*
 * Holds the launcher button's settings: icon, screen side and the two margins. The shorter
 * constructors fill in whatever the caller leaves out with the Channel icon, the RIGHT side and
 * margins of 16. Each field carries a c_2 annotation naming its key.
 */
package com.dordavel.channel.plugin.android.open.option;

import com.dordavel.channel.plugin.android.open.enumerate.ChannelButtonPosition;

import fs0.c_2;

import io.channel.plugin.android.open.enumerate.ChannelButtonIcon;

public class ChannelButtonOption {
    private static final int DEFAULT_MARGIN = 16;

    /**
     * A shared instance with the default icon, side and margins. The class has no setters, so its
     * values cannot be changed through this class.
     */
    public static final ChannelButtonOption DEFAULT_OPTION =
            new ChannelButtonOption(ChannelButtonIcon.Channel, ChannelButtonPosition.RIGHT, DEFAULT_MARGIN, DEFAULT_MARGIN);

    @c_2("icon")
    private ChannelButtonIcon icon;

    @c_2("position")
    private ChannelButtonPosition position;

    @c_2("xMargin")
    private float xMargin;

    @c_2("yMargin")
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
