/*
 * Immutable snapshot of the selected bottom tab, per-tab badge counts and avatar URL.
 */
package app.chat.state2

data class MainUserBottomTabState(
    val selected: MainUserBottomTabType,
    val chatUnread: Int,
    val chatAlert: Int,
    val callUnread: Int,
    val callAlert: Int,
    val meUnread: Int,
    val meAlert: Int,
    val myAvatarUrl: String?
)
