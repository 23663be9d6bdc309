/*
 * Turns every socket-connected event from source into the fixed channel id, one emission per
 * event.
 */
package app.userchat.list

import app.socket2.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [ConnectionState.SocketConnectedEvent] 를 [channelId] 로 매핑하는 [Flow]
 */
internal class OpenedUserChatsFlow(
    private val source: Flow<ConnectionState.SocketConnectedEvent>,
    private val channelId: String
) : Flow<String> {

    /**
     * Each collection subscribes to source anew, wrapping the downstream collector in a new
     * OpenedUserChatsMapCollector.
     */
    override suspend fun collect(
        collector: FlowCollector<String>
    ) {
        source.collect(
            collector = OpenedUserChatsMapCollector(
                collector = collector,
                channelId = channelId
            )
        )
    }
}
