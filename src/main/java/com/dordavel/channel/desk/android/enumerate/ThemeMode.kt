/*
 * Light and dark themes keyed by string; fromValue falls back to Light on null or unmatched input.
 */
package com.dordavel.channel.desk.android.enumerate

enum class ThemeMode(val value: String) {
    Light("light"),
    Dark("dark"),
    ;

    companion object {
        fun fromValue(value: String?): ThemeMode {
            return entries.find { it.value == value } ?: Light
        }
    }
}
