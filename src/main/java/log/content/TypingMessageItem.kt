/*
 * A single pseudo-message that stands for the users currently typing and is never hidden.
 */
package log.content

import app.chat.item.TypingItem
import e01.c_2

data class TypingMessageItem(
    val typings: c_2<TypingItem>,
) : MessageItem {
    /**
     * A constant far above real timestamps.
     */
    override val createdAt: Long get() = Long.MAX_VALUE / 2
    override val isHidden: Boolean get() = false
    override val key: String get() = "typings"

}
