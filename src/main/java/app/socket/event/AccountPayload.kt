/*
 * Socket payload for an account, passing through the received action.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.Account

data class AccountPayload(
    override val socketMessageAction: MessageAction,
    val account: Account
) : ActionPayload {
    /**
     * The account's touchedAt serves as updatedAt, and the key is "account_" plus the id.
     */
    override val updatedAt: Long?
        get() = account.touchedAt

    val action: MessageAction
        get() = socketMessageAction

    override val key: String
        get() = "account_${account.id}"
}
