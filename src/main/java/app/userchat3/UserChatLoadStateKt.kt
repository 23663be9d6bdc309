/*
 * Turns the prototype's message load state into a LoadState of Stream. Loading and error states
 * pass straight through. For an idle state, the code flags the last-read and last-sent non-user
 * messages in the item list and may append the typing item. It then attaches masking-schema keys
 * only for user chats.
 */
package app.userchat3

import app.chat.state4.ChatSessionState.Stream
import app.chat.state4.MaskingSchemaState
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import kotlinx.collections.immutable.toImmutableList
import log.content.ChatMessageItem as ChatMessageItem2

internal fun UserChatStreamStatePrototype.toLoadState(): LoadState<Stream> = when (val messagesState = messagesStatePrototype) {
    LoadingState -> LoadingState
    is ErrorState -> ErrorState(messagesState.throwable)
    is IdleState -> {
        val messages = messagesState.value.items
        // The timestamp of the newest message from the user, or 0 when there is none, so every
        // message counts as later.
        val lastUserChatTs = messages
            .lastOrNull { (it as? ChatMessageItem2)?.personType == PersonType.User }?.createdAt ?: 0L
        val userLastReadAt = userReadAt
        // Last non-user message the user has read since their own last message.
        val lastRead = if (userLastReadAt == null) {
            null
        } else {
            // Example: the user's last message is at 100 and they read up to 250, with non-user
            // messages at 150, 200 and 300. This picks 200, because 300 is unread; shared messages
            // are skipped.
            messages
                .lastOrNull {
                    it is ChatMessageItem2
                        && it.personType != PersonType.User
                        && !it.isShared
                        && it.createdAt <= userLastReadAt
                        && it.createdAt > lastUserChatTs
                }
                ?.let { it as? ChatMessageItem2 }
                ?.messageId
        }
        // The newest non-user message whose state is "sent", whether or not it has been read.
        val lastSent = messages
            .lastOrNull {
                it is ChatMessageItem2
                    && it.personType != PersonType.User
                    && it.state == "sent"
            }
            ?.let { it as? ChatMessageItem2 }
            ?.messageId
        // Only items that are ChatMessageItem2 are changed. lastRead is checked first, so a
        // message that is both last read and last sent gets only the lastRead flag and the empty
        // view.
        val emptyItems = messages
            .map { item ->
                if (item !is ChatMessageItem2) {
                    item
                } else if (item.messageId == lastRead) {
                    item.copy(lastRead = true, emptyView = lastReadEmptyView)
                } else if (item.messageId == lastSent) {
                    item.copy(lastSent = true)
                } else {
                    item
                }
            }
        val emptyAddresses = maskingSchemaKeys
        val metadata = messagesState.value.metadata
        Stream(
            metadata = metadata,
            userBlocked = userBlocked,
            state = emptyItems
                .let { if (messagesState.value.hasNext) it else it + typingMessageItem }
                .toImmutableList()
                .let { messagesState.value.copy(items = it) },
            maskingSchemaState = if (metadata.chatType == ChatType.UserChat) {
                // Masking keys are passed on only for the UserChat chat type; every other type
                // gets NotExist.
                MaskingSchemaState.Exist(emptyAddresses.toImmutableList())
            } else {
                MaskingSchemaState.NotExist
            }
        ).let(::IdleState)
    }
}
