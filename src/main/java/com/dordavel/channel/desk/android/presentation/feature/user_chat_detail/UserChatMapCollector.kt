/*
 * Adapts a UserChat collector so it can receive UserChatDetailInfo values, forwarding only each
 * value's userChat in the same order.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.FlowCollector
import userchat.UserChatDetailInfo

internal class UserChatMapCollector(
    private val collector: FlowCollector<UserChat>,
) : FlowCollector<UserChatDetailInfo> {

    override suspend fun emit(value: UserChatDetailInfo) {
        collector.emit(value.userChat)
    }
}
