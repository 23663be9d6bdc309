/*
 * Wraps a ChatState for one thread, delegating every ChatState member to state except metadata,
 * which is narrowed to ThreadMetadata, and chat, which is read from state explicitly. It also
 * carries a broadcast flag, an optional root message item and an optional thread id.
 */
package channel.thread

import app.chat.state.ChatState
import io.channel.desk.android.domain.entity.Chat
import log.content.ChatMessageItem as ChatMessageItem2

class ThreadState(
    override val metadata: ThreadMetadata,
    val shouldBroadcast: Boolean,
    val rootMessageItem: ChatMessageItem2?,
    val state: ChatState,
    val threadId: String?
) : ChatState by state {
    override val chat: Chat?
        get() = state.chat

    override fun toString(): String {
        return "ThreadState(metadata=$metadata, shouldBroadcast=$shouldBroadcast, rootMessageItem=$rootMessageItem, state=$state, threadId=$threadId)"
    }

    /**
     * Two thread states are equal only when all five values match, so comparing the wrapped state
     * rests on ChatState's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadState) return false

        if (metadata != other.metadata) return false
        if (shouldBroadcast != other.shouldBroadcast) return false
        if (rootMessageItem != other.rootMessageItem) return false
        if (state != other.state) return false
        if (threadId != other.threadId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = metadata.hashCode()
        result = 31 * result + shouldBroadcast.hashCode()
        result = 31 * result + (rootMessageItem?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        result = 31 * result + (threadId?.hashCode() ?: 0)
        return result
    }
}
