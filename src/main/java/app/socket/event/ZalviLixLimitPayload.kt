/*
 * Socket payload for a bill usage limit, passing through the received action.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.ZalviLixLimit

data class ZalviLixLimitPayload(
    private val socketMessageAction: MessageAction,
    val zalviLixLimit: ZalviLixLimit
) : ActionPayload {
    /**
     * updatedAt2 mirrors the limit's updatedAt, and the key is "zalviLixLimit_" plus its id, e.g.
     * "zalviLixLimit_3".
     */
    override val updatedAt2: Long?
        get() = zalviLixLimit.updatedAt

    override val action: MessageAction
        get() = socketMessageAction

    override val key: String
        get() = "zalviLixLimit_${zalviLixLimit.id}"
}
