/*
 * Declares operations to observe chat profile items, add chats, and collect chat state as meta
 * item bundles.
 */
package app.chat.state3

import app.chat4.ChatMetaItemsBundle
import app.chat4.ChatProfileItem
import io.channel.desk.android.domain.entity.Chat
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.StateFlow

interface ChatRepository {
    fun observeState2(): StateFlow<ChatProfileItem?>
    suspend fun addChats(newChats: List<Chat>): Deferred<Unit>

    /**
     * Each bundle goes to the suspending onCollect callback.
     */
    suspend fun collectChatState(
        initChats: List<Chat>,
        channelId: String,
        myManagerId: String,
        onCollect: suspend (ChatMetaItemsBundle) -> Unit
    )

}
