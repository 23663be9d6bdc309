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
    fun observeManagerStatus(managerId: String): Flow<ConnectionEvent>

    fun observeManager(managerId: String): Flow<ConnectionEvent>

    fun observeUser(userId: String): Flow<ConnectionEvent>

    fun observeChannelEvents(channelId: String): Flow<ConnectionState>

    fun observeAccount(accountId: String): Flow<ConnectionEvent>

    /**
     * Pass the same SocketListener to unsubscribe to end this subscription, because that
     * call identifies it by the listener alone.
     */
    suspend fun subscribeChannel(
        socketListener: SocketListener,
        channelId: String,
        managerId: String
    )

    suspend fun unsubscribe(socketListener: SocketListener)

    fun observeManagerTyping(managerId: String): Flow<ConnectionEvent>

    fun sendTyping(channelId: String, typing: Typing)

    fun observeChannel(channelId: String): Flow<ConnectionEvent>

    fun observeChat(chatType: ChatType, chatId: String): Flow<ConnectionEvent>
}
