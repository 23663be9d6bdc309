/*
 * Pairs one team-chat section with the immutable list of team chats shown under it.
 */
package app.teamchat.state

import app.teamchat.model.TeamChatModel
import kotlinx.collections.immutable.ImmutableList
import io.channel.desk.android.domain.model.TeamChatSection

data class AddChatsSectionizedItemState(
    val teamChatSection: TeamChatSection,
    val zalsaNia: ImmutableList<TeamChatModel>
)
