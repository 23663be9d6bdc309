/*
 * Per-thread summary built from one fetched bundle, holding root message id, chat, preview ids,
 * read time, unread flags, reply count and membership. previewCount always equals messageIds size.
 */
package app.thread5

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.ThreadSession

data class ThreadSetBundle(
    val rootMessageId: String,
    val chatEntity: Chat,
    val messageIds: List<String>,
    val readAt: Long?,
    val replyCount: Int,
    val previewCount: Int,
    val hasUnreadInPrev: Boolean,
    val hasUnread: Boolean,
    val threadId: String,
    val isJoined: Boolean,
    val threadSession: ThreadSession?
)
