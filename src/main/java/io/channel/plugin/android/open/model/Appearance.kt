/*
 * The plug-in's colour scheme: light, dark, or the device's own (system). key is the value the
 * plug-in's web pages and requests take.
 */
package io.channel.plugin.android.open.model

enum class Appearance(val key: String) {
    LIGHT("light"),
    DARK("dark"),
    SYSTEM("system");

    companion object {
        @JvmStatic
        fun fromKey(key: String?): Appearance? = entries.firstOrNull { it.key == key }
    }
}
