/*
 * Where one message row sits among its neighbours in the chat list: whether it opens or closes a
 * run of messages from the same writer, starts a new day, or is the oldest message after the
 * manager's last read time.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.util2.TimeUtils2
import log.content.ChatMessage
import log.content.MessageItem2

class ChatItemInfo(
    val isHead: Boolean,
    val isTail: Boolean,
    val isFirstMessageOfDay: Boolean,
    val isOldestUnreadMessage: Boolean,
) {
    companion object {
        /**
         * older is the item drawn above this one, newer the one drawn below.
         */
        fun of(item: MessageItem2, older: MessageItem2?, newer: MessageItem2?, lastReadAt: Long?): ChatItemInfo {
            val message = item as? ChatMessage
            return ChatItemInfo(
                isHead = message == null || !message.isSameMessage(older),
                isTail = message == null || !message.isSameMessage(newer),
                isFirstMessageOfDay = older == null || !TimeUtils2.isSameDate(older.createdAt, item.createdAt),
                isOldestUnreadMessage = lastReadAt != null && item.createdAt > lastReadAt &&
                    (older == null || older.createdAt <= lastReadAt),
            )
        }
    }
}
