/*
 * How a plug-in screen comes in and goes out: sliding from the right, sliding from the bottom, or
 * at once.
 */
package com.dordavel.channel.plugin.android.enumerate;

public enum Transition {
    SLIDE_FROM_RIGHT,
    SLIDE_FROM_BOTTOM,
    NONE
}
