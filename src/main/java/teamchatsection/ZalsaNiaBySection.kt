/*
 * One team chat section of the share screen with the team chats filed under it.
 */
package teamchatsection

import app.teamchat.model.TeamChatModel
import io.channel.desk.android.domain.model.TeamChatSection
import kotlinx.collections.immutable.ImmutableList

data class ZalsaNiaBySection(
    val section: TeamChatSection,
    val zalsaNia: ImmutableList<TeamChatModel>,
)
