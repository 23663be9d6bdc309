/*
 * Inputs the blocked-user list reports: back, retry, search and close taps, plus a tap on one
 * user's id.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.list

sealed interface BlockedUserListAction {
    object BackClick: BlockedUserListAction
    object RetryClick: BlockedUserListAction
    object SearchClick: BlockedUserListAction
    object CloseClick: BlockedUserListAction

    data class OnUserClick(val userId: String): BlockedUserListAction
}
