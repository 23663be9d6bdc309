/*
 * State of the Naver TalkTalk orders panel: Hidden for chats and channels without the app,
 * Loading and Error while or after building it, Loaded with the request body its WAM web view
 * loads.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import chat.command.WamDataRequestBody2

sealed interface NaverOrdersPanelState {
    data object Hidden : NaverOrdersPanelState

    data object Loading : NaverOrdersPanelState

    data object Error : NaverOrdersPanelState

    data class Loaded(val wamData: WamDataRequestBody2) : NaverOrdersPanelState
}
