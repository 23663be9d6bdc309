/*
 * The blocked user list as the screen shows it: one list item per blocked user, in page order.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.list

import feature.main2.ui.UserListItemState
import kotlinx.collections.immutable.ImmutableList

data class BlockedUserListUiState(
    val users: ImmutableList<UserListItemState>,
)
