/*
 * Forwards the fixed channel id downstream once for each received value, ignoring the value's
 * contents.
 */
package app.userchat.list

import app.socket2.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 받은 [ConnectionState.SocketConnectedEvent] 대신 [channelId] 를 [collector] 로 방출합니다.
 */
internal class OpenedUserChatsMapCollector<T>(
    private val collector: FlowCollector<String>,
    private val channelId: String
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a SocketConnectedEvent fails this cast, and then nothing is emitted.
        @Suppress("UNUSED_VARIABLE")
        val event = value as ConnectionState.SocketConnectedEvent

        collector.emit(channelId)
    }
}
