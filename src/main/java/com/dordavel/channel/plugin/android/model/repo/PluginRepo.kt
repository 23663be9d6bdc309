/*
 * The answer of boot: the channel and the user the plug-in is booted into, the session token its
 * front requests carry, and the veil id that keeps an anonymous user the same on this device.
 */
package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.User
import io.channel.plugin.android.model.api.Channel

class PluginRepo(
    val channel: Channel? = null,
    val user: User? = null,
    val sessionJWT: String? = null,
    val veilId: String? = null,
) {
    /** A boot answer can be used only with both a channel and a user. */
    fun isValid(): Boolean = channel != null && user != null
}
