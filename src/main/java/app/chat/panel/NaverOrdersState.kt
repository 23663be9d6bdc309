/*
 * Describes a profile list load as in progress, failed, or loaded with its profiles and an
 * expanded flag.
 */
package app.chat.panel

import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.UserChatProfileItem

sealed interface NaverOrdersState {
    data object Loading : NaverOrdersState
    data class Loaded(
        val profiles: e01.c_2<UserChatProfileItem>,
        val isUserChatProfileExpanded: Boolean
    ) : NaverOrdersState
    data object Error : NaverOrdersState
}
