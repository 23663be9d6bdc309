/*
 * Declares user chat storage keyed by chat id, with a one-shot read, an update, a delete, and a
 * nullable flow that reports changes.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.Flow

interface UserChatRepository {
    suspend fun fetchUserChat(chatId: String): UserChat?

    suspend fun saveUserChat(userChat: UserChat)

    suspend fun deleteUserChat(chatId: String)

    fun observeUserChat(chatId: String): Flow<UserChat?>
}
