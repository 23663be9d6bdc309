/*
 * Creates a direct chat in a channel with the given managers and no initial message, returning the
 * new chat's id.
 */
package app.chat.direct

import repository.DirectChatRepository

class CreateDirectChatRequestUseCase(
    private val directChatRepository: DirectChatRepository
) {

    suspend operator fun invoke(channelId: String, managerIds: List<String>): String {
        return directChatRepository.createDirectChat(channelId, managerIds, sectionId = null).directChat.id
    }
}
