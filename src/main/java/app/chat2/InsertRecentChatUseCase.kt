/*
 * Saves a RecentChat record for a chat. It combines the identifiers from the channel chat entity,
 * the display name from the profile item, and the manager and group details from the chat.
 */
package app.chat2

import app.chat4.ChatProfileItem
import app.util2.TimeUtils2
import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.local.RecentChat
import repository.RecentChatRepository

class InsertRecentChatUseCase(
    private val recentChatRepository: RecentChatRepository
) {
    suspend operator fun invoke(entity: ChannelChatEntity, chat: Chat, metaItem: ChatProfileItem) {
        // Only a Group carries icon and scope; for any other chat type the cast gives null, so
        // both fields are stored as null.
        val groupChat = chat as? Group
        // A null managerIds list is saved as an empty list.
        recentChatRepository.saveRecentChat(
            RecentChat(
                channelId = entity.channelId,
                chatType = entity.chatType,
                chatId = entity.chatId,
                name = metaItem.name,
                managerIds = chat.managerIds ?: emptyList(),
                icon = groupChat?.icon,
                scope = groupChat?.scope,
                updatedAt = TimeUtils2.now()
            )
        )
    }
}
