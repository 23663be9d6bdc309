/*
 * Pairs a manager with its optional online record and operator status, storing chat membership
 * both as isNotInChat and its inverse.
 */
package app.invite

import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Online
import io.channel.desk.android.domain.model.OperatorStatus

data class InvitableManager(
    val manager: Manager,
    val online: Online?,
    val operatorStatus: OperatorStatus,
    val isNotInChat: Boolean
) {
    val isInChat: Boolean = !isNotInChat
}
