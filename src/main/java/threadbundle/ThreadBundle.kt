/*
 * What the thread screen loads besides the replies: the root message, its chat, my thread session
 * and the root's translation. Read time and unread state come from the session.
 */
package threadbundle

import app.chat.state.ChatBundle
import app.extensions.isGreaterThan
import com.dordavel.channel.desk.android.model.api.TranslatedMessage
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.ThreadSession

data class ThreadBundle(
    val rootMessage: Message,
    override val chat: Chat,
    val session: ThreadSession?,
    val translatedMessage: TranslatedMessage?,
    val includesRootMessage: Boolean,
) : ChatBundle<Chat> {
    override val readAt: Long? get() = session?.readAt

    override val isUnread: Boolean
        get() = session?.unread isGreaterThan 0

    // Watched while I have a session for the thread that does not turn its notifications off.
    val isWatched: Boolean
        get() = session != null && session.watch != WatchType.None
}
