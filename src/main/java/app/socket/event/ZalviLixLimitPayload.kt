/*
 * Socket payload for a bill usage limit, passing through the received action.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.ZalviLixLimit

data class ZalviLixLimitPayload(
    override val socketMessageAction: MessageAction,
    val zalviLixLimit: ZalviLixLimit
) : ActionPayload {
    /**
     * updatedAt mirrors the limit's updatedAt, and the key is "zalviLixLimit_" plus its id, e.g.
     * "zalviLixLimit_3".
     */
    override val updatedAt: Long?
        get() = zalviLixLimit.updatedAt

    val action: MessageAction
        get() = socketMessageAction

    override val key: String
        get() = "zalviLixLimit_${zalviLixLimit.id}"
}
