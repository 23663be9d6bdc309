/*
 * Socket payload for an account, passing through the received action.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.Account

data class AccountPayload(
    private val socketMessageAction: MessageAction,
    val account: Account
) : ActionPayload {
    /**
     * The account's touchedAt serves as updatedAt2, and the key is "account_" plus the id.
     */
    override val updatedAt2: Long?
        get() = account.touchedAt

    override val action: MessageAction
        get() = socketMessageAction

    override val key: String
        get() = "account_${account.id}"
}
