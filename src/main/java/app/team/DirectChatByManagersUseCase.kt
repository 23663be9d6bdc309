/*
 * Creates a direct chat in a channel among the given managers. It passes null as the repository's
 * third createDirectChat argument and returns the response unchanged.
 */
package app.team

import com.dordavel.channel.desk.android.model.response.DirectChatResponse
import repository.DirectChatRepository

class DirectChatByManagersUseCase(
    private val directChatRepository: DirectChatRepository
) {
    suspend operator fun invoke(
        channelId: String,
        managerIds: List<String>
    ): DirectChatResponse {
        return directChatRepository.createDirectChat(channelId, managerIds, null)
    }
}
