/*
 * Choices for the system bar icon color: automatic, forced white or forced black.
 */
package com.dordavel.channel.desk.android.enumerate

enum class SystemBarsIconColor {
    Auto,
    White,
    Black,
}
