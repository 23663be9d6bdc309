/*
 * The plug-in's socket connection to the socket gateway (the app's server, ServerAddress), opened
 * with the session token of the booted plug-in; LifecycleController connects it while the app is in
 * the foreground (from the boot on, when the app is there already) and
 * disconnects it when the app goes to the background. Its state goes to SocketStore on the main
 * thread: READY once connected, ERROR when connecting fails, DISCONNECTED once closed. Without an
 * app context or a session token connect does nothing. The live updates the socket carries are
 * read by the messenger screens, which are not part of this build.
 */
package io.channel.plugin.android.socket

import android.os.Handler
import android.os.Looper
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import io.channel.plugin.android.global.ChannelFrontJWT
import io.channel.plugin.android.store.SocketStore
import io.socket.client.IO
import io.socket.client.Socket
import network.api.ServerAddress

class SocketManager private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var socket: Socket? = null

    @Synchronized
    fun connect() {
        if (socket?.connected() == true) return
        ChannelIO.getAppContext() ?: return
        val jwt = ChannelFrontJWT.jwt ?: return

        close()
        socket = IO.socket(
            ServerAddress.base,
            IO.Options().apply {
                reconnection = false
                transports = arrayOf("websocket")
                auth = mapOf("jwt" to jwt)
            },
        ).apply {
            on(Socket.EVENT_CONNECT) { setStatus(SocketStatus.READY) }
            on(Socket.EVENT_CONNECT_ERROR) { setStatus(SocketStatus.ERROR) }
            on(Socket.EVENT_DISCONNECT) { setStatus(SocketStatus.DISCONNECTED) }
            connect()
        }
    }

    @Synchronized
    fun disconnect() {
        close()
        setStatus(SocketStatus.DISCONNECTED)
    }

    private fun close() {
        socket?.off()
        socket?.close()
        socket = null
    }

    private fun setStatus(status: SocketStatus) {
        mainHandler.post { SocketStore.get().socketState.set(status) }
    }

    companion object {
        private val instance = SocketManager()

        @JvmStatic
        fun get(): SocketManager = instance
    }
}
