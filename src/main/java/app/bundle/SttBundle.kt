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
     * Fixed values: no cursor, nothing more to load.
     */
    override val cursor: Long? = null
    override val hasMore: Boolean = false
}
