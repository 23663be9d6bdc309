/*
 * Two scopes, each rendered as a lowercase query-string value.
 */
package com.dordavel.channel.desk.android.enumerate

enum class AppScope {
    Front,
    Desk;

    fun toQueryValue(): String = when (this) {
        Front -> "front"
        Desk -> "desk"
    }
}
