/*
 * A single pseudo-message that stands for the users currently typing and is never hidden.
 */
package log.content

import app.chat.item.TypingItem2
import kotlinx.collections.immutable.ImmutableList

data class TypingMessageItem(
    val typings: ImmutableList<TypingItem2>,
) : MessageItem2 {
    /**
     * A constant far above real timestamps.
     */
    override val createdAt: Long get() = Long.MAX_VALUE / 2
    override val isHidden: Boolean get() = false
    override val key: String get() = "typings"

}
