/*
 * Adapts two socket managers to RealtimeApi: every method forwards to the account-level or the
 * channel-level manager, passing its arguments through or under a different parameter name, and
 * holds no state of its own. Channel, user, chat and manager streams and typing go through
 * channelSocketManager, while account streams and unsubscribe go through accountSocketManager.
 * Flows are returned exactly as the managers produce them, so collection, buffering and lifetime
 * are decided there.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.etc.Typing
import app.socket2.ConnectionState
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.flow.Flow
import account.socket.AccountSocketManager
import account.socket.ChannelSocketManager
import account.socket.ConnectionEvent
import account.socket.SocketListener

internal class RealtimeSubscriptions(
    private val accountSocketManager: AccountSocketManager,
    private val channelSocketManager: ChannelSocketManager,
) : RealtimeApi {
    /**
     * Returns the per-channel connection state stream straight from the channel manager, with no
     * caching or merging here.
     */
    override fun observeChannelEvents(channelId: String): Flow<ConnectionState> {
        return channelSocketManager.getSocketState(channelId)
    }

    override suspend fun subscribeChannel(
        listener: SocketListener,
        channelId: String,
        managerId: String
    ) {
        // managerId is handed over as the manager's id argument.
        channelSocketManager.connectSocket(
            listener = listener,
            channelId = channelId,
            managerId = managerId
        )
    }

    override suspend fun unsubscribe(
        listener: SocketListener
    ) {
        // Calls the account manager's connectSocket with the listener; the channel socket is not
        // touched by this call.
        accountSocketManager.connectSocket(listener = listener)
    }

    override fun observeChannel(channelId: String): Flow<ConnectionEvent> {
        // Each observe method from here on only forwards its identifier to the manager method it
        // calls, so the stream's content is defined by that manager method, not by this method's
        // name.
        return channelSocketManager.observeUserChat(channelId)
    }

    override fun observeUser(userId: String): Flow<ConnectionEvent> {
        return channelSocketManager.observeUser(userId)
    }

    override fun observeChat(
        chatType: ChatType,
        chatId: String
    ): Flow<ConnectionEvent> {
        return channelSocketManager.observeChat(chatType, chatId)
    }

    override fun observeAccount(accountId: String): Flow<ConnectionEvent> {
        return accountSocketManager.observeMultiConsole(accountId)
    }

    override fun observeManagerStatus(managerId: String): Flow<ConnectionEvent> {
        return channelSocketManager.observeSavedMessages(managerId)
    }

    override fun observeManager(managerId: String): Flow<ConnectionEvent> {
        return channelSocketManager.observeMeetEventHistory(managerId)
    }

    override fun observeManagerTyping(managerId: String): Flow<ConnectionEvent> {
        return channelSocketManager.observeManagerActivity(managerId)
    }

    override fun sendTyping(
        channelId: String,
        typing: Typing
    ) {
        // Fire-and-forget: the method returns Unit, so the caller gets no confirmation that the
        // typing event was sent.
        channelSocketManager.sendTyping(channelId, typing)
    }
}
