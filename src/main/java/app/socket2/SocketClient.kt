/*
 * Contract for a socket client that keeps one connection per ConnectionContext. Its state maps
 * each context to its ConnectionState, and sends and event subscriptions name the context they
 * target.
 */
package app.socket2

import account.socket.ConnectionEvent
import app.socket.event.EventParser
import app.socket.event.Payload
import app.socket.event.SocketPayload
import socket.ChannelMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface SocketClient {
    val state: StateFlow<Map<ConnectionContext, ConnectionState>>

    fun sendMessage(message: ChannelMessage<*>, targetContext: ConnectionContext)

    fun <T : Payload> observeEvent(event: EventParser<T>, targetContext: ConnectionContext): Flow<T>
    fun <T : SocketPayload> observeMessageEvent(event: EventParser<T>, targetContext: ConnectionContext): Flow<T>


    /**
     * This is the only call here that takes no ConnectionContext.
     */
    fun observeRoom(room: String): Flow<ConnectionEvent>

    suspend fun connect(socketConnectionContext: ConnectionContext)
}
