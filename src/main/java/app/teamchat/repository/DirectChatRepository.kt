/*
 * Declares direct chat storage: a single chat is observed by channel and chat id, a manager's
 * chats by channel and manager id, and changes come through replace, update or delete.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.DirectChat
import kotlinx.coroutines.flow.Flow

interface DirectChatRepository {
    fun observeDirectChat(channelId: String, chatId: String): Flow<DirectChat?>

    fun observeDirectChats(channelId: String, managerId: String): Flow<List<DirectChat>>

    suspend fun saveDirectChats(directChats: List<DirectChat>)

    suspend fun deleteDirectChat(channelId: String, directChatId: String)

    suspend fun saveDirectChat(directChat: DirectChat)
}
