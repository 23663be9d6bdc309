/*
 * Describes a profile list load as in progress, failed, or loaded with its profiles and an
 * expanded flag.
 */
package app.chat.panel

import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.UserChatSchemaItem as UserChatProfileItem
import kotlinx.collections.immutable.ImmutableList

sealed interface NaverOrdersState {
    data object Loading : NaverOrdersState
    data class Loaded(
        val profiles: ImmutableList<UserChatProfileItem>,
        val isUserChatProfileExpanded: Boolean
    ) : NaverOrdersState
    data object Error : NaverOrdersState
}
