/*
 * Bundles a loaded chat's messages, paging flags, read time, initial scroll request and thread map
 * into one immutable state. Metadata members are delegated to the wrapped metadata, and membership
 * is derived from the chat.
 */
package app.chat.state

import app.keys.MessageEvent
import io.channel.desk.android.domain.entity.Chat
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import log.content.MessageItem2

data class ProvidedChatState<M : ChatMetadata, C : Chat, B : ChatBundle<C>>(
    override val metadata: M,
    override val chat: Chat,
    override val initChatBundle: B,
    override val items: ImmutableList<MessageItem2>,
    val updateEvent: MessageEvent,
    override val initialScrollRequest: ScrollRequest,
    override val fetchKey: String,
    override val lastReadAt: Long?,
    override val hasPrevious: Boolean,
    override val hasNext: Boolean,
    override val alfThreadInfoMap: ImmutableMap<String, AlfThread?>,
) : ChatMetadata by metadata, ChatState {
    /**
     * Recomputed on every access by asking the chat whether this state's manager is a member, so it
     * is never stored.
     */
    override val isMember: Boolean
        get() = chat.isMember(this.myManagerId)
}
