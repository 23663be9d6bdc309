/*
 * Forwards a channel's list of open chat tags to the repository, passing the list through
 * unchanged.
 */
package app.chat.usecase

import io.channel.desk.android.domain.model.ChatTagOpen
import repository.ChatTagRepository

class ChatTagOpenUseCase(
    private val chatTagRepository: ChatTagRepository,
) {
    suspend fun setOpenChatTags(
        channelId: String,
        openKeys: List<ChatTagOpen>,
    ) {
        chatTagRepository.updateChatTagOpenKeys(channelId, openKeys)
    }
}
