/*
 * Maps Message domain objects to and from MessageDao entities, serving MessageRepository reads,
 * writes and a live Flow for one message id.
 */
package app.datasource.local

import app.data.dao.MessageDao
import app.entity.toMessage
import app.entity.toMessageEntity
import app.teamchat.repository.MessageRepository
import io.channel.desk.android.domain.model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalMessageDataSourceImpl(
    private val dao: MessageDao
) : MessageRepository {

    /**
     * Each DAO emission is mapped on its own, and a null entity is passed on as null rather than
     * dropped.
     */
    override fun observeMessage(messageId: String): Flow<Message?> {
        return dao.observeById(messageId)
            .map { entity -> entity?.toMessage() }
    }

    override suspend fun saveMessage(message: Message) {
        dao.insert(message.toMessageEntity())
    }

    override suspend fun saveMessages(messages: List<Message>) {
        // The whole converted list goes to the DAO in a single insertAll call.
        dao.insertAll(messages.map { it.toMessageEntity() })
    }

    override suspend fun fetchMessage(messageId: String): Message? {
        return dao.getById(messageId)?.toMessage()
    }
}
