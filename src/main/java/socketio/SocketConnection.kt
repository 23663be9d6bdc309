/*
 * Contract for one socket connection: connect suspends and reports success, state exposes the
 * lifecycle, onEvent streams parsed payloads of one event, and emit sends messages.
 */
package socketio

import app.socket.event.EventParser
import app.socket.event.Payload
import app.socket2.ConnectionContext
import socket.ChannelMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface SocketConnection {
    val connectionContext: ConnectionContext

    /**
     * SocketIO connection state holder
     */
    val state: StateFlow<ConnectionState>

    suspend fun connect(): Boolean

    /**
     * Subscribe to a [Payload] type
     */
    fun <T : Payload> onEvent(
        event: EventParser<T>
    ): Flow<T>

    fun emit(message: ChannelMessage<*>)

    fun disconnect()
}
