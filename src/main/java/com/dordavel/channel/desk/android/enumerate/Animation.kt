/*
 * Animation kinds; fromString matches exact constant names, case-sensitively, and falls back to
 * Unknown.
 */
package com.dordavel.channel.desk.android.enumerate

enum class Animation {
    Slide,
    None,
    SlideVert,
    Opacity,
    Default,
    Unknown;
    companion object {
        @JvmStatic
        fun fromString(string: String?) : Animation {
            return entries.firstOrNull { it.name == string } ?: Unknown
        }
    }
}
