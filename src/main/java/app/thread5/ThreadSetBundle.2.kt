/*
 * Groups what belongs to one root message's thread: its chat entity, message ids, read time, reply
 * and preview counts, unread flags, optional thread id and session.
 */
package app.thread5

import io.channel.desk.android.domain.entity.ChatEntity
import io.channel.desk.android.domain.model.ThreadSession

internal data class ThreadSetBundle(
    val rootMessageId: String,
    val chatEntity: ChatEntity,
    val messageIds: List<String>,
    val readAt: Long?,
    val replyCount: Int,
    val previewCount: Int,
    val hasUnreadInPrev: Boolean,
    val hasUnread: Boolean,
    val threadId: String?,
    val isJoined: Boolean,
    val threadSession: ThreadSession?,
)
