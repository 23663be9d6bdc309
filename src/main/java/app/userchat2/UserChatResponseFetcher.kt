/*
 * Fetches a user chat through the view model's repository by the metadata's channel id and chat
 * id.
 */
package app.userchat2

import app.chat.state4.UserChatMetadata

internal class UserChatResponseFetcher(
    private val viewModel: UserChatViewModel,
    private val metadata: UserChatMetadata,
) {
    suspend fun fetch() =
        viewModel.userChatRepository.fetchUserChat(
            metadata.channelId,
            metadata.chatId,
        )
}
