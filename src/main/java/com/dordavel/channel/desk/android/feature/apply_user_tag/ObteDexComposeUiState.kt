/*
 * Immutable state for the apply-user-tag screen: channel and user ids, a loading flag that starts
 * true, the filter text, optional chat and assignee ids, the tag rows, and the selected tag
 * strings.
 */
package com.dordavel.channel.desk.android.feature.apply_user_tag

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import obtedex.ui.ObteDexItemUiModel

data class ObteDexComposeUiState(
    val channelId: String = "",
    val userId: String = "",
    val isLoading: Boolean = true,
    val filterInput: String = "",
    val showAddButtonText: String = "",
    val userChatId: String? = null,
    val userChatAssigneeId: String? = null,
    val currentTags: ImmutableList<ObteDexItemUiModel> = persistentListOf(),
    val selectedTags: ImmutableList<String> = persistentListOf(),
)
