/*
 * Pairs a TeamChatSection with its socket action, keyed "teamChatSection_" plus the section id, so
 * isNewerThan compares the section's updatedAt after the Delete rule.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.TeamChatSection

data class TeamChatSectionPayload(
    override val socketMessageAction: MessageAction,
    val teamChatSection: TeamChatSection
) : ActionPayload, SocketPayload {
    override val key: String
        get() = "teamChatSection_${teamChatSection.id}"

    override val updatedAt: Long?
        get() = teamChatSection.updatedAt
}
