/*
 * Socket payload for an account badge, passing through the received action and keyed as
 * "accountBadge_" plus the badge's account id, with no updatedAt2 override.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.AccountBadge

data class AccountBadgePayload(
    override val socketMessageAction: MessageAction,
    val accountBadge: AccountBadge
) : ActionPayload {
    val action: MessageAction
        get() = socketMessageAction
    override val key: String
        get() = "accountBadge_${accountBadge.accountId}"
}
