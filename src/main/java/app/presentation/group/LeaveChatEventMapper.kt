/*
 * Maps a group chat page to the ChatKey stored as its metadata, so later steps work from the key
 * alone.
 */
package app.presentation.group

import app.group.ChatKey
import app.group.GroupBundle
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.Group

class LeaveChatEventMapper {
    suspend operator fun invoke(
        page: ChatViewModel<ChatKey, Group, GroupBundle>.ChatPage
    ): ChatKey = page.metadata
}
