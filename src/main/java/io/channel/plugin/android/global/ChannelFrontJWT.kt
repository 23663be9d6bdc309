/*
 * The session token (JWT) the plug-in's front requests carry in their x-session header; null while
 * no boot has given one.
 */
package io.channel.plugin.android.global

object ChannelFrontJWT {
    @JvmStatic
    @Volatile
    var jwt: String? = null
}
