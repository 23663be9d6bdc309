/*
 * Exposes one person's chat sessions in a channel as the repository's Flow, unchanged.
 */
package usecase

import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.ChatSession
import kotlinx.coroutines.flow.Flow
import repository.ChatSessionRepository

class GetChatSessionsUseCase(
    private val chatSessionRepository: ChatSessionRepository
) {
    fun getChatSessions(
        channelId: String,
        personType: PersonType,
        personId: String
    ): Flow<List<ChatSession>> {
        // Collectors receive whatever lists the repository emits, not a single snapshot.
        return chatSessionRepository.observeChatSessions(channelId, personType, personId)
    }
}
