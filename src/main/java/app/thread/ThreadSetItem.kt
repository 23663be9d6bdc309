/*
 * Holds a fully loaded thread row. Unlike ThreadSetPrototypeItem, its root message and reply list
 * cannot be null, and it has no message ids or thread id.
 */
package app.thread

import app.chat4.ChatProfileItem
import io.channel.desk.android.domain.entity.ChatEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.ThreadSession
import log.content.ChatMessageItem as ChatMessageItem2

/**
 * toThreadSetItem builds it with messageItems never null and sorted by createdAt, oldest first.
 */
data class ThreadSetItem(
    val uuid: String,
    override val chatType: ChatType,
    override val chatId: String,
    val rootMessageId: String,
    val chatProfileItem: ChatProfileItem?,
    val rootMessageItem: ChatMessageItem2,
    val messageItems: List<ChatMessageItem2>,
    val readAt: Long?,
    val replyCount: Int,
    val previewCount: Int,
    val hasUnreadInPrev: Boolean,
    val hasUnread: Boolean,
    val temporaryRead: Boolean,
    val isJoined: Boolean,
    val threadSession: ThreadSession?
) : ChatEntity
