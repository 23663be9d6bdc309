/*
 * Lists every chat action as one sealed interface, so a when over ChatAction2 can be exhaustive
 * without an else branch; actions without a payload are singleton objects, and the rest are data
 * classes that carry their inputs.
 */
package app.chat.action3

import com.dordavel.channel.desk.android.model.api.MessageDelta
import app.keys.MessageEvent
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Message
import log.content.MessageLogContent
import log.content.RootMessageItem
import log.content.SendingMessageItem

sealed interface ChatAction2 {
    object ClearChat : ChatAction2
    object RefreshChat : ChatAction2
    object ResetChat : ChatAction2
    data class UpdateChat(val chat: Chat) : ChatAction2

    /**
     * Bundles the message items with the update event and the nullable lastReadAt, prev and next
     * values in one action.
     */
    data class UpdateMessages(
        val messageItems: List<MessageLogContent<*>>,
        val updateEvent: MessageEvent,
        val lastReadAt: Long?,
        val prev: String?,
        val next: String?
    ) : ChatAction2

    data class AddAlfThreadMessage(val message: Message) : ChatAction2
    data class AddAlfThreadDelta(val messageDelta: MessageDelta) : ChatAction2
    data class AddSendingItems(val item: SendingMessageItem) : ChatAction2
    data class DeleteSendingItems(val item: SendingMessageItem) : ChatAction2
    /**
     * Adding takes a list of items, while deleting takes only one String key.
     */
    data class AddInviteItems(val items: List<RootMessageItem>) : ChatAction2
    data class DeleteInviteItem(val itemKey: String) : ChatAction2
    data class FoldLog(val logMessageId: String) : ChatAction2
    data class UnfoldLog(val logMessageId: String) : ChatAction2
    data class EnableFetchPrevious(val previous: String?) : ChatAction2
    data class EnableFetchNext(val next: String?) : ChatAction2
}
