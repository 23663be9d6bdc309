/*
 * The state of the plug-in's socket connection.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import io.channel.plugin.android.store.state.BaseState

class SocketStore private constructor() {
    /**
     * Starts as DISCONNECTED, and attached actions hear only later changes, so a binder reads
     * get() for the current status.
     */
    val socketState = BaseState(SocketStatus.DISCONNECTED)

    companion object {
        private val instance = SocketStore()

        // Every call returns the one instance, since the constructor is private.
        @JvmStatic
        fun get(): SocketStore = instance
    }
}
