/*
 * The plug-in's clock set to the server's: each response's Date header moves the offset, and
 * currentTime is the device clock plus that offset.
 */
package io.channel.plugin.android.util

object TimeUtils {

    @Volatile
    private var serverTimeOffset = 0L

    @JvmStatic
    fun syncServerTime(serverTime: Long) {
        serverTimeOffset = serverTime - System.currentTimeMillis()
    }

    @JvmStatic
    val currentTime: Long
        get() = System.currentTimeMillis() + serverTimeOffset
}
