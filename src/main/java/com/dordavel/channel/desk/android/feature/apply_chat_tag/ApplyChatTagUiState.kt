/*
 * Holds the immutable state of the chat tag screen. This covers the ids, a loading flag, the chat
 * state and medium details, the filter text, and the full and selected tag lists. Each field
 * starts empty, null or idle until it is filled in.
 */
package com.dordavel.channel.desk.android.feature.apply_chat_tag

import app.chattag.ui.ChatTagItemUiModel
import io.channel.desk.android.domain.enumerate.UserChatState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ApplyChatTagUiState(
    val channelId: String = "",
    val managerId: String = "",
    val chatId: String = "",
    val isLoading: Boolean = true,
    val userChatState: UserChatState? = null,
    val mediumKey: String? = null,
    val mediumId: String? = null,
    val mediumType: String? = null,
    val mediumSenderName: String? = null,
    val applyChatTagFrom: ConversationProcess = ConversationProcess.IdleConversationProcess,
    val filterInput: String = "",
    val showAddButtonText: String = "",
    val currentTags: ImmutableList<ChatTagItemUiModel> = persistentListOf(),
    val selectedTags: ImmutableList<ChatTagItemUiModel> = persistentListOf(),
)
