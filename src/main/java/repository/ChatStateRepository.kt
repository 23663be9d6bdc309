/*
 * Gathers live chat state behind one interface: a general event stream, and flows of connection
 * events keyed by account, manager, user, chat or channel. It also offers a few actions: marking a
 * manager read, sending a typing indicator and clearing states. The observe methods return flows
 * without suspending, while markManagerRead and clearStates suspend and setTyping does not.
 */
package repository

import com.dordavel.channel.desk.android.model.etc.Typing

import io.channel.desk.android.domain.enumerate.ChatType

import account.socket.ConnectionEvent

import app.socket2.ConnectionState

import kotlinx.coroutines.flow.Flow
import io.reactivex.rxjava3.core.Flowable

interface ChatStateRepository {

    fun observeChanges(): Flowable<Any>

    fun observeEvents(): Flow<Any>

    fun observeAccountStatus(accountId: String): Flow<ConnectionEvent>

    fun observeManagerStatus(managerId: String): Flow<ConnectionEvent>

    fun observeManagerState(managerId: String): Flow<ConnectionEvent>

    fun observeUserStatus(userId: String): Flow<ConnectionEvent>

    fun observeChatStatus(chatType: ChatType, chatId: String): Flow<ConnectionEvent>

    fun observeChannelStatus(channelId: String): Flow<ConnectionEvent>

    fun observeManagerPresence(managerId: String): Flow<ConnectionEvent>

    fun observeChannelTypes(channelId: String): Flow<ConnectionState.SocketConnectedEvent>

    suspend fun markManagerRead(channelId: String, managerId: String)

    fun setTyping(channelId: String, typing: Typing)

    suspend fun clearStates()
}
