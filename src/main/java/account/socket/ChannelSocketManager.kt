/*
 * Keeps one channel-scoped socket connection and fans its events out to the current SocketListener
 * and to RxBus2. The factory lambda given to SocketConnectionManagerImpl reads channelId, which
 * only connectSocket sets, then awaits a fresh session JWT, resolves the endpoint through DeskApi
 * and builds the socket.io connection. connectSocket launches one collector per event kind, plus a
 * state watcher and a heartbeat ticker, inside a single coroutineScope, so the call suspends as
 * long as any of them runs. Room observers and sendTyping share the same socket.
 */
package account.socket

import network.api.ServerAddress
import app.network5.DeskApi
import app.session.AwaitFreshSessionJwtUseCase
import app.socket.event.CRUDEventParser
import app.socket.event.DeltaParser
import app.socket.event.PushEventParser
import app.socket.event.TranslatedMessagesDecoder
import app.socket.event.TypingDecoder
import app.socket.event.UnauthorizedParser
import app.socket2.ConnectionContext
import app.socket2.ConnectionState
import app.socket2.SocketClient
import app.socket2.SocketConnectionManagerImpl
import app.socket2.SocketOwnerType
import socket2.SocketClientImpl
import socket.HeartbeatMessage
import socket.TypingMessage
import app.util2.RxBus2
import com.dordavel.channel.desk.android.domain.auth.SessionInvalidatedException
import com.dordavel.channel.desk.android.enumerate.ChannelEvent
import com.dordavel.channel.desk.android.model.etc.Typing
import com.dordavel.channel.desk.android.model.event.ChannelEventBus
import com.dordavel.channel.desk.android.model.event.PushBus
import com.dordavel.channel.desk.android.model.event.TypingBus
import com.dordavel.channel.desk.android.model.event.TypingSocketData
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import socketio.SocketIoConnectionImpl

/**
 * Channel-bound socket wrapper.
 *
 * Connects through [SocketConnectionManagerImpl] and routes the channel's socket
 * events to the [SocketListener] and [RxBus2]; also sends heartbeats and typing,
 * and exposes room subscriptions.
 */
class ChannelSocketManager(
    private val awaitFreshSessionJwtUseCase: AwaitFreshSessionJwtUseCase,
    private val channelApi: DeskApi,
) {

    private val socket: SocketClient = SocketConnectionManagerImpl(SocketOwnerType.Channel, {
        // Throws IllegalStateException if the factory runs before connectSocket has stored a
        // channel id.
        val id = channelId ?: error("channelId cannot be null")
        // A null JWT aborts the connect with SessionInvalidatedException instead of opening an
        // unauthenticated socket.
        val jwt = awaitFreshSessionJwtUseCase.awaitFreshSessionJwt()
            ?: throw SessionInvalidatedException(
                "Channel session is invalidated; aborting socket connect."
            )
        val endpoint = getEndpoint(id)
        // Query params carry the session jwt and the channel id.
        val client = SocketClientImpl(
            url = endpoint,
            queryString = "platform=android",
        ) {
            mapOf(
                "jwt" to jwt,
                "channelId" to id,
            )
        }
        // The connection is tagged with the same ConnectionContext.Channel that connectSocket and
        // getSocketState use as keys, so events and state for this channel can be matched.
        SocketIoConnectionImpl(client, ConnectionContext.Channel(id))
    })

    /**
     * Holds the last value passed to connectSocket and is read by the factory lambda.
     */
    private var channelId: String? = null

    private var listener: SocketListener? = null

    suspend fun connectSocket(
        listener: SocketListener,
        channelId: String,
        managerId: String,
    ) {
        // Collectors read the listener field on each emission rather than capturing it, so a later
        // connectSocket call redirects them to the new listener.
        this.listener = listener
        this.channelId = channelId
        val context = ConnectionContext.Channel(channelId)
        coroutineScope {
            // CRUD events of the channel.
            launch {
                // The four CRUD kinds are merged into one stream; parsers returning null are
                // dropped by filterNotNull.
                merge(
                    socket.observeMessageEvent(CRUDEventParser("create"), context),
                    socket.observeMessageEvent(CRUDEventParser("delete"), context),
                    socket.observeMessageEvent(CRUDEventParser("upsert"), context),
                    socket.observeMessageEvent(CRUDEventParser("update"), context),
                ).filterNotNull().collect { this@ChannelSocketManager.listener?.onPayload(it) }
            }
            launch {
                socket.observeMessageEvent(DeltaParser, context).filterNotNull().collect {
                    this@ChannelSocketManager.listener?.onSignal(it)
                }
            }
            launch {
                socket.observeMessageEvent(PushEventParser, context).filterNotNull().collect {
                    RxBus2.post(PushBus.ChannelPushBus(it.message, it.person))
                }
            }
            launch {
                socket.observeEvent(TranslatedMessagesDecoder, context).filterNotNull().collect {
                    this@ChannelSocketManager.listener?.onSignal(it)
                }
            }
            launch {
                socket.observeEvent(TypingDecoder, context).filterNotNull().collect {
                    notifyTyping(it.typing)
                }
            }
            launch {
                // No null filtering here, so every emission of this flow posts Unauthorized.
                socket.observeEvent(UnauthorizedParser, context).collect {
                    RxBus2.post(ChannelEventBus(ChannelEvent.Unauthorized))
                }
            }
            launch {
                getSocketState(channelId).collect {
                    // Ready is posted on each entry into the connected state; for example
                    // connected, disconnected, connected posts Ready twice.
                    if (it is ConnectionState.SocketConnectedEvent) {
                        RxBus2.post(
                            ChannelEventBus(
                                ChannelEvent.Ready,
                                channelId
                            )
                        )
                    }
                }
            }
            // Heartbeat ticker per channel.
            launch {
                // Mapping to a Boolean and deduplicating means only connect or disconnect
                // transitions restart the ticker; collectLatest cancels the running loop when the
                // state flips. Connected at 0s sends heartbeats at 1s, 31s, 61s; a disconnect at
                // 40s stops it before 61s.
                getSocketState(channelId)
                    .map { it is ConnectionState.SocketConnectedEvent }
                    .distinctUntilChanged()
                    .collectLatest { connected ->
                        if (!connected) return@collectLatest
                        kotlinx.coroutines.delay(1000)
                        while (true) {
                            socket.sendMessage(
                                HeartbeatMessage(managerId),
                                ConnectionContext.Channel(channelId)
                            )
                            kotlinx.coroutines.delay(30_000)
                        }
                    }
            }
            // connect is called from the scope body while the launched collectors run alongside
            // it.
            socket.connect(context)
        }
    }

    /**
     * The socket endpoint is looked up per connection from route info, and only its url is used.
     */
    private suspend fun getEndpoint(channelId: String): String {
        return channelApi.getRouteInfo(
            url = ServerAddress.of("gw") + "desk/routes/info/channel",
            id = channelId,
            type = "socket",
            path = "clientDesk",
        ).url
    }

    /**
     * Each typing event reaches the listener twice, wrapped as TypingBus and as TypingSocketData;
     * with no listener both are skipped.
     */
    private fun notifyTyping(typing: Typing) {
        listener?.onSignal(TypingBus(typing))
        listener?.onSignal(TypingSocketData(typing))
    }

    /**
     * socket.state emits a map keyed by context; mapNotNull skips emissions where this channel has
     * no entry, and distinctUntilChanged suppresses repeated equal states.
     */
    fun getSocketState(channelId: String): Flow<ConnectionState> {
        return socket.state
            .mapNotNull {
                it[ConnectionContext.Channel(channelId)]
            }.distinctUntilChanged()
    }

    /**
     * Room paths are built by string interpolation; managerId m1 gives
     * /managers/m1/indexed-message/activity.
     */
    fun observeManagerActivity(managerId: String): Flow<ConnectionEvent> =
        socket.observeRoom("/managers/$managerId/indexed-message/activity")

    /**
     * The first path segment comes from chatType.toUrl().
     */
    fun observeChat(chatType: ChatType, chatId: String): Flow<ConnectionEvent> =
        socket.observeRoom("/${chatType.toUrl()}/$chatId")

    fun observeMeetEventHistory(managerId: String): Flow<ConnectionEvent> =
        socket.observeRoom("/managers/$managerId/meet-event-history")

    fun observeUserChat(channelId: String): Flow<ConnectionEvent> =
        socket.observeRoom("/channels/$channelId/user-chat")

    fun observeSavedMessages(managerId: String): Flow<ConnectionEvent> =
        socket.observeRoom("/managers/$managerId/indexed-message/saved")

    fun observeUser(userId: String): Flow<ConnectionEvent> =
        socket.observeRoom("/users/$userId")

    /**
     * Targets the channel passed here, which need not match the one stored by connectSocket.
     */
    fun sendTyping(channelId: String, typing: Typing) {
        socket.sendMessage(TypingMessage(typing), ConnectionContext.Channel(channelId))
    }

    companion object
}
