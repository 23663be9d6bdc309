package app.teamchat.repository

import io.channel.desk.android.domain.model.Message
import kotlinx.coroutines.flow.Flow

interface MessageRepository {
    fun observeMessage(messageId: String): Flow<Message?>

    suspend fun saveMessage(message: Message)

    suspend fun saveMessages(messages: List<Message>)

    suspend fun fetchMessage(messageId: String): Message?
}
