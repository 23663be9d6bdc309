/*
 * The channel the plug-in is booted into, as the boot response gives it: id, name, description and
 * the launcher colours, its avatar, the phone number the lounge offers to call, and whether its
 * chats show the operators' profiles. brightness tells how light the main colour is (0 black, 1
 * white).
 */
package io.channel.plugin.android.model.api

import android.graphics.Color
import io.channel.desk.android.domain.entity.ProfileEntity

class Channel(
    val id: String = "",
    val name: String? = null,
    val description: String? = null,
    val color: String? = null,
    val gradientColor: String? = null,
    val pluginIconColor: String? = null,
    override val avatarUrl: String = "",
    val phoneNumber: String? = null,
    val showOperatorProfile: Boolean? = null,
) : ProfileEntity {
    /** Perceived lightness of color; 0 when there is no colour or it can't be read. */
    val brightness: Double
        get() {
            val value = runCatching { Color.parseColor(color) }.getOrNull() ?: return 0.0
            return (0.299 * Color.red(value) + 0.587 * Color.green(value) + 0.114 * Color.blue(value)) / 255.0
        }
}
