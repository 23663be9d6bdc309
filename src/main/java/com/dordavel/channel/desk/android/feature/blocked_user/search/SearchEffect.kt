/*
 * One-time screen actions: go back, refresh the list, or open a user.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.search

sealed interface SearchEffect {
    data object NavigateBack : SearchEffect
    data object RefreshList : SearchEffect
    data class StartUserActivity(val userId: String) : SearchEffect
}
