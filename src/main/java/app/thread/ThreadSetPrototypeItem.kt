/*
 * Holds a thread row before its messages are filled in. The profile, root message and reply
 * messages may still be null, while messageIds keeps the reply ids copied from the bundle.
 */
package app.thread

import app.chat4.ChatProfileItem
import io.channel.desk.android.domain.entity.ChatEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.ThreadSession
import log.content.ChatMessageItem as ChatMessageItem2

/**
 * toPrototypeItems creates it with those three values null and temporaryRead false.
 * toThreadSetItem turns it into a ThreadSetItem once rootMessageItem is set.
 */
data class ThreadSetPrototypeItem(
    val uuid: String,
    override val chatType: ChatType,
    override val chatId: String,
    val chatProfileItem: ChatProfileItem?,
    val rootMessageId: String,
    val rootMessageItem: ChatMessageItem2?,
    val messageIds: List<String>,
    val messageItems: List<ChatMessageItem2>?,
    val readAt: Long?,
    val replyCount: Int,
    val previewCount: Int,
    val hasUnreadInPrev: Boolean,
    val hasUnread: Boolean,
    val temporaryRead: Boolean,
    val threadId: String?,
    val isJoined: Boolean,
    val threadSession: ThreadSession?
) : ChatEntity
