/*
 * The plug-in's socket connection to the socket gateway (the app's server, ServerAddress), opened
 * with the session token of the booted plug-in; LifecycleController connects it while the app is in
 * the foreground (from the boot on, when the app is there already) and
 * disconnects it when the app goes to the background. Its state goes to SocketStore on the main
 * thread: READY once connected, ERROR when connecting fails, DISCONNECTED once closed. Without an
 * app context or a session token connect does nothing. A message that it reports created ("create",
 * of type "message") in one of the user's chats, and that the user didn't write, becomes the popup
 * while the messenger is closed.
 */
package io.channel.plugin.android.socket

import android.os.Handler
import android.os.Looper
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.global.Const
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.util.ParseUtils
import io.channel.plugin.android.global.ChannelFrontJWT
import io.channel.plugin.android.model.etc.PopupMessage
import io.channel.plugin.android.store.GlobalStore
import io.channel.plugin.android.store.PopupStore
import io.channel.plugin.android.store.SocketStore
import io.socket.client.IO
import io.socket.client.Socket
import network.api.ServerAddress
import org.json.JSONObject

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
            on("create") { args -> onCreate(args.getOrNull(0) as? JSONObject ?: return@on) }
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

    private fun onCreate(event: JSONObject) {
        if (event.optString(Const.FIELD_SOCKET_TYPE) != Const.FIELD_SOCKET_MESSAGE) return
        val message = ParseUtils.getCustomGson().fromJson(event.optString(Const.FIELD_SOCKET_ENTITY), Message::class.java) ?: return
        if (message.personType == "user") return
        mainHandler.post {
            if (!GlobalStore.get().messengerState.get()) {
                PopupStore.get().popupMessage.set(PopupMessage.newInstance(message, null))
            }
        }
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
