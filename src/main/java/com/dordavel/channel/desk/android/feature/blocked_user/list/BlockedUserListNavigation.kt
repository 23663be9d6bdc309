/*
 * Navigation events for the blocked-user list: go back, close, or open one user by id.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.list

sealed interface BlockedUserListNavigation {
    object BackNavigation: BlockedUserListNavigation
    object CloseNavigation: BlockedUserListNavigation

    data class StartUserActivity(final val userId: String): BlockedUserListNavigation
}
