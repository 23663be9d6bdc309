/*
 * Turns the repository's socket event stream into a stream of chat sessions that belong to one
 * chat and are owned by the given manager. Events other than ChatSessionSocketData are dropped
 * first. Delete actions, sessions of other chats and sessions owned by anyone else are then
 * filtered out, and each remaining event is unwrapped to its ChatSession.
 */
package app.chat2

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.ChatSessionSocketData
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.ChatSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import repository.ChatStateRepository

class MyChatSessionUpsertFlow(
    private val socketRepository: ChatStateRepository
) {
    fun observe(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        myManagerId: String
    ): Flow<ChatSession> {
        return socketRepository.observeEvents()
            .filterIsInstance<ChatSessionSocketData>()
            .filter {
                // All three conditions must hold, so an update to this chat's session that is
                // owned by another manager is skipped.
                val chatSession = it.chatSession
                // "_Unknown" is used when the manager person type has no serial name
                it.messageAction != MessageAction.Delete &&
                        chatSession.`is`(channelId, chatType, chatId) &&
                        chatSession.isOwnedBy(PersonType.Manager.serialNameOrNull() ?: "_Unknown", myManagerId)
            }
            .map { it.chatSession }
    }
}
