/*
 * Bookmark action payload keyed by chat id rather than bookmark id. Its non-null updatedAt is the
 * bookmark's version number.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.ChatBookmark

data class ChatBookmarkPayload(
    override val socketMessageAction: MessageAction,
    val chatBookmark: ChatBookmark
) : ActionPayload {

    override val key: String
        get() = "chatBookmark_${chatBookmark.chatId}"

    override val updatedAt: Long?
        get() = chatBookmark.version
}
