/*
 * Fetches a channel's chat tag summary as a list of SnippetHookInfo by delegating straight to
 * UserChatRepository.
 */
package app.userchat.usecase2

import app.snippet.model.SnippetHookInfo
import repository.UserChatRepository

class GetUserChatTagsUseCase(
    private val userChatRepository: UserChatRepository,
) {

    suspend fun getUserChatTags(channelId: String): List<SnippetHookInfo> {
        return userChatRepository.getChatTagsSummary(channelId)
    }
}
