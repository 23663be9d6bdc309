/*
 * Bundles a user chat with a meet ID, its root message and a flag for whether that root message is
 * saved.
 */
package app.bundle

import app.chat.state.ChatBundle
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.UserChat

data class SttBundle(
        override val chat: UserChat,
        val meetId: String,
        val rootMessage: Message,
        val isRootMessageSaved: Boolean,
) : ChatBundle<UserChat> {

    /**
     * Fixed values: no read time and nothing unread.
     */
    override val readAt: Long? = null
    override val isUnread: Boolean = false
}
