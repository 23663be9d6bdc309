/*
 * Maps a pair of profile item and chat page to the item alone and drops the page; nothing here
 * suspends, despite the suspend modifier.
 */
package app.presentation.group

import app.chat4.ChatProfileItem
import app.group.ChatKey
import app.group.GroupBundle
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.Group

class ChatMetaItemStateFlow {
    suspend operator fun invoke(
        pair: Pair<ChatProfileItem, ChatViewModel<ChatKey, Group, GroupBundle>.ChatPage>,
    ): ChatProfileItem {
        return pair.first
    }

}
