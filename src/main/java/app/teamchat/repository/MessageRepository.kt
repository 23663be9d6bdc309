package app.teamchat.repository

import io.channel.desk.android.domain.model.Message
import kotlinx.coroutines.flow.Flow

interface MessageRepository {
    fun observeMessage(messageId: String): Flow<Message?>

    suspend fun updateMessage(message: Message)

    suspend fun replaceMessages(messages: List<Message>)

    suspend fun getMessage(messageId: String): Message?
}
