/*
 * Carries a socket event about a meet event history record. The meet message, inviting manager,
 * user and chat that may come with it are held privately and read through nullable getters. Key,
 * action and equality come from the constructor values. updatedAt, version and isNewerThan all use
 * the ActionPayload defaults, so nothing from meetEventHistory feeds ordering.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.MeetEventHistory
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.User

class MeetEventHistoryPayload(
    override val socketMessageAction: MessageAction,
    val meetEventHistory: MeetEventHistory,
    private val referMessageMeet: MessageMeet?,
    private val referInviter: Manager?,
    private val referUser: User?,
    private val referChat: Chat?,
) : ActionPayload {
    val action: MessageAction get() = socketMessageAction
    /**
     * Each of these getters returns null when the event did not include that related object, and
     * callers must handle that.
     */
    val messageMeet: MessageMeet? get() = referMessageMeet
    val inviter: Manager? get() = referInviter
    val user: User? get() = referUser
    val chat: Chat? get() = referChat
    /**
     * The key uses only the history id, so payloads with different related objects for the same
     * record share one key.
     */
    override val key: String get() = "meetEventHistory_${meetEventHistory.id}"

    /**
     * No timestamp or version is read from meetEventHistory; both come from the interface
     * defaults.
     */
    override val updatedAt: Long? get() = super.updatedAt

    override val version: Long? get() = super.version
    override fun isNewerThan(payload: SocketPayload) = super.isNewerThan(payload)

    /**
     * All six constructor values take part, so the same history record with a different related
     * chat, user, inviter or meet is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeetEventHistoryPayload) return false

        if (socketMessageAction != other.socketMessageAction) return false
        if (meetEventHistory != other.meetEventHistory) return false
        if (referMessageMeet != other.referMessageMeet) return false
        if (referInviter != other.referInviter) return false
        if (referUser != other.referUser) return false
        if (referChat != other.referChat) return false

        return true
    }

    /**
     * Related objects that are absent add 0 before the next multiply by 31, which keeps the hash
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = socketMessageAction.hashCode()
        result = 31 * result + meetEventHistory.hashCode()
        result = 31 * result + (referMessageMeet?.hashCode() ?: 0)
        result = 31 * result + (referInviter?.hashCode() ?: 0)
        result = 31 * result + (referUser?.hashCode() ?: 0)
        result = 31 * result + (referChat?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MeetEventHistoryPayload(socketMessageAction=$socketMessageAction, meetEventHistory=$meetEventHistory, referMessageMeet=$referMessageMeet, referInviter=$referInviter, referUser=$referUser, referChat=$referChat)"
    }


}
