/*
 * Describes which of three profile visuals a team chat shows, with each case carrying only the
 * data its own rendering needs.
 */
package app.teamchat.components

import io.channel.desk.android.domain.model.Group

sealed interface TeamChatProfileType {
    class AvatarProfile(
        val avatarUrl: String?,
        val isOnline: Boolean,
        val isDoNotDisturb: Boolean,
    ) : TeamChatProfileType

    class ManagerCountProfile(
        val managerCount: Int,
    ) : TeamChatProfileType

    class GroupIconProfile(
        val icon: String?,
        val scope: Group.Scope,
    ) : TeamChatProfileType
}
