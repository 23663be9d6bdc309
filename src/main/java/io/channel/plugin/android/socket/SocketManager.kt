/*
 * The plug-in's socket connection to the socket gateway (the app's server, ServerAddress), opened
 * with the session token of the booted plug-in; LifecycleController connects it while the app is in
 * the foreground (from the boot on, when the app is there already) and
 * disconnects it when the app goes to the background. Its state goes to SocketStore on the main
 * thread: READY once connected, ERROR when connecting fails, DISCONNECTED once closed. Without an
 * app context or a session token connect does nothing. What it reports created, updated or upserted
 * (an event's type, entity and refers) goes on RxBus, on the main thread, as the plug-in's models
 * that its screens take: a message, manager, bot or channel, a user chat as UserChatSocketData, a
 * chat session as ChatSessionBus (and its deletion, removed), the user as UserSocketData (and into
 * UserStore, whose counts reach the host's badge listener); and each
 * typing as Typing. A message that it reports created in one of the user's chats, and that the user
 * didn't write, becomes the popup while the messenger is closed.
 */
package io.channel.plugin.android.socket

import android.os.Handler
import android.os.Looper
import app.socket.event.TypingDecoder
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.global.Const
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.event.ChatSessionBus
import com.dordavel.channel.plugin.android.model.event.UserChatSocketData
import com.dordavel.channel.plugin.android.model.event.UserSocketData
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.util.ParseUtils
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Manager
import io.channel.plugin.android.global.ChannelFrontJWT
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.etc.PopupMessage
import io.channel.plugin.android.store.GlobalStore
import io.channel.plugin.android.store.PopupStore
import io.channel.plugin.android.store.SocketStore
import io.channel.plugin.android.store.UserStore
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
            for (name in listOf("create", "update", "upsert", "delete")) {
                on(name) { args -> onEvent(name, args.getOrNull(0) as? JSONObject ?: return@on) }
            }
            on("typing") { args -> TypingDecoder.parse(args)?.let { payload -> mainHandler.post { RxBus.post(payload.typing) } } }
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

    private fun onEvent(name: String, event: JSONObject) {
        val type = event.optString(Const.FIELD_SOCKET_TYPE)
        // Of the deletions, only a chat session's has a receiver.
        if (name == "delete" && type != Const.FIELD_SOCKET_CHAT_SESSION) return
        val entity = event.optString(Const.FIELD_SOCKET_ENTITY)
        val refers = event.optJSONObject(Const.FIELD_SOCKET_REFERS)
        val data: Any = when (type) {
            Const.FIELD_SOCKET_MESSAGE -> entity.parse<Message>()
            Const.FIELD_SOCKET_MANAGER -> entity.parse<Manager>()
            Const.FIELD_SOCKET_BOT -> entity.parse<Bot>()
            Const.CHANNEL -> entity.parse<Channel>()
            Const.FIELD_SOCKET_USER_CHAT -> entity.parse<UserChat>()?.let {
                UserChatSocketData(it, refers.parse(Const.FIELD_SOCKET_MESSAGE), refers.parse(Const.FIELD_SOCKET_MANAGER), refers.parse(Const.FIELD_SOCKET_BOT))
            }
            Const.FIELD_SOCKET_CHAT_SESSION -> entity.parse<Session>()?.let { ChatSessionBus(it, removed = name == "delete") }
            Const.FIELD_SOCKET_USER -> entity.parse<User>()?.let {
                UserSocketData(
                    it, refers.parse(Const.FIELD_SOCKET_USER_CHAT), refers.parse(Const.FIELD_SOCKET_CHAT_SESSION),
                    refers.parse(Const.FIELD_SOCKET_MESSAGE), refers.parse(Const.FIELD_SOCKET_MANAGER), refers.parse(Const.FIELD_SOCKET_BOT),
                )
            }
            else -> null
        } ?: return
        mainHandler.post {
            RxBus.post(data)
            if (data is UserSocketData) UserStore.get().user.set(data.user)
            if (name == "create" && data is Message && data.personType != "user" && !GlobalStore.get().messengerState.get()) {
                PopupStore.get().popupMessage.set(PopupMessage.newInstance(data, null))
            }
        }
    }

    private inline fun <reified T> String?.parse(): T? = this?.let { ParseUtils.getCustomGson().fromJson(it, T::class.java) }

    /** The refer under [key], null when there is none. */
    private inline fun <reified T> JSONObject?.parse(key: String): T? = this?.optString(key)?.takeIf { it.isNotEmpty() }.parse<T>()

    private fun setStatus(status: SocketStatus) {
        mainHandler.post { SocketStore.get().socketState.set(status) }
    }

    companion object {
        private val instance = SocketManager()

        @JvmStatic
        fun get(): SocketManager = instance
    }
}
