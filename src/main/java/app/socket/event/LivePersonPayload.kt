/*
 * Wraps a LivePerson with its action; the key joins meetId, chatId and personId, e.g.
 * livePerson_m1_c2_p3, and no updatedAt is given.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.LivePerson

data class LivePersonPayload(
    override val socketMessageAction: MessageAction,
    val livePerson: LivePerson
) : ActionPayload, SocketPayload {
    override val key: String
        get() = "livePerson_${livePerson.meetId}_${livePerson.chatId}_${livePerson.personId}"
}
