/*
 * Requests a direct chat with the given managers in a channel and returns only the new chat's id.
 * sectionId is passed through and is null by default.
 */
package app.usecase2

import repository.DirectChatRepository

class CreateDirectChatRequestUseCase(
    private val directChatRepository: DirectChatRepository
) {
    suspend operator fun invoke(
        channelId: String,
        managerIds: List<String>,
        sectionId: String? = null
    ): String {
        val response = directChatRepository.createDirectChat(channelId, managerIds, sectionId)
        return response.directChat.id
    }
}
