/*
 * Holds one immutable snapshot of what the team bottom bar shows: the selected tab, per-tab unread
 * and alert counts, and a nullable avatar URL.
 */
package app.teamchat.components

data class MainTeamBottomTabState(
    val selected: MainTeamTab,
    val chatUnread: Int,
    val chatAlert: Int,
    val callUnread: Int,
    val callAlert: Int,
    val meUnread: Int,
    val meAlert: Int,
    val myAvatarUrl: String?,
)
