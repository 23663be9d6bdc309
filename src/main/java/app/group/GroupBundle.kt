/*
 * Fits a group and its optional session to ChatBundle, reading the read time and unread state from
 * the session.
 */
package app.group

import app.chat.state.ChatBundle
import app.extensions.isGreaterThan
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.Group

data class GroupBundle(
    val group: Group,
    val session: ChatSession?
) : ChatBundle<Group> {
    override val chat: Group get() = group
    override val readAt: Long? get() = session?.readAt

    /**
     * The chat counts as unread when isGreaterThan reports the session's unread count above zero.
     */
    override val isUnread: Boolean
        get() = session?.unread isGreaterThan 0

}
