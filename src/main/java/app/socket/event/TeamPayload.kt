/*
 * Pairs a Team with its socket action, keyed "team_" plus the team id, with the team's updatedAt
 * used for ordering.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.Team

data class TeamPayload(
    override val socketMessageAction: MessageAction,
    val team: Team
) : ActionPayload, SocketPayload {
    override val key: String
        get() = "team_${team.id}"

    override val updatedAt: Long?
        get() = team.updatedAt
}
