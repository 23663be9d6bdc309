/*
 * Presents a Flow of UserChatDetailInfo as a Flow of UserChat, like map { it.userChat }. Each
 * collect call collects the source again through UserChatMapCollector.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import userchat.UserChatDetailInfo

internal class UserChatFlowMapper(
    private val flow: Flow<UserChatDetailInfo>,
) : Flow<UserChat> {

    override suspend fun collect(collector: FlowCollector<UserChat>) {
        flow.collect(UserChatMapCollector(collector))
    }
}
