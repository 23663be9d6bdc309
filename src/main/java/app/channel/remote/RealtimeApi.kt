/*
 * Declares realtime operations: Flow streams of connection events keyed by a manager, user,
 * account, channel or chat id, one stream of connection states, suspending chat-room subscription,
 * and a typing send that does not suspend.
 */
package app.channel.remote

import account.socket.ConnectionEvent
import account.socket.SocketListener
import app.socket2.ConnectionState
import com.dordavel.channel.desk.android.model.etc.Typing
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.flow.Flow

interface RealtimeApi {
    fun getConnectedBrowserFlow(managerId: String): Flow<ConnectionEvent>

    fun trackPushEventAction(managerId: String): Flow<ConnectionEvent>

    fun trackAppEventAction(userId: String): Flow<ConnectionEvent>

    fun getWebsocketEventFlowByType(channelId: String): Flow<ConnectionState>

    fun getDeskConnectionStateFlow(accountId: String): Flow<ConnectionEvent>

    /**
     * Pass the same SocketListener to unSubscribeChatRoom to end this subscription, because that
     * call identifies it by the listener alone.
     */
    suspend fun subscribeChatRoom(
        listener: SocketListener,
        channelId: String,
        managerId: String
    )

    suspend fun unSubscribeChatRoom(listener: SocketListener)

    fun trackReactionEventAction(managerId: String): Flow<ConnectionEvent>

    fun sendTypingEvent(channelId: String, typing: Typing)

    fun getTypingEvent(channelId: String): Flow<ConnectionEvent>

    fun trackDesk(chatType: ChatType, chatId: String): Flow<ConnectionEvent>
}
