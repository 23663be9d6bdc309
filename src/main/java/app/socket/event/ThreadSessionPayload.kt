/*
 * Wraps a ThreadSession and its action, keyed "threadSession_" plus the session id; if the
 * session's updatedAt is null, isNewerThan falls back to the Delete rule alone.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.ThreadSession

data class ThreadSessionPayload(
    override val socketMessageAction: MessageAction,
    val threadSession: ThreadSession
) : ActionPayload, SocketPayload {
    override val key: String
        get() = "threadSession_${threadSession.id}"

    override val updatedAt: Long?
        get() = threadSession.updatedAt
}
