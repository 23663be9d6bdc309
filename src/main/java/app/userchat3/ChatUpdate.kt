/*
 * Each variant wraps exactly one replacement value for a single part of a chat, so a receiver
 * applies one change per update. Because the interface is sealed, a when over ChatUpdate can cover
 * every variant without an else branch, and adding a variant makes such exhaustive when
 * expressions fail to compile until the new case is handled.
 */
package app.userchat3

import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat

public sealed interface ChatUpdate {
    public data class UpdateChannel(
        val channel: Channel,
    ) : ChatUpdate

    public data class UpdateManager(
        val manager: Manager,
    ) : ChatUpdate

    public data class UpdateUser(
        val user: User,
    ) : ChatUpdate

    public data class UpdateOperatorStatusType(
        val operatorStatusType: OperatorStatusType,
    ) : ChatUpdate

    public data class UpdateUserOnline(
        val isUserOnline: Boolean,
    ) : ChatUpdate

    public data class UpdateTyping(
        val isTyping: Boolean,
    ) : ChatUpdate

    public data class UpdateUserChat(
        val userChat: UserChat,
    ) : ChatUpdate
}
