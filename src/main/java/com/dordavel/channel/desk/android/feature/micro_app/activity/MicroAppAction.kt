/*
 * Lists the actions a micro app screen can request: closing, or navigating to a chat identified by
 * channel, manager, chat and type.
 */
package com.dordavel.channel.desk.android.feature.micro_app.activity

import io.channel.desk.android.domain.enumerate.ChatType

sealed interface MicroAppAction {

    data object Close : MicroAppAction

    data class NavigateToChat(
        val channelId: String,
        val managerId: String,
        val chatId: String,
        val chatType: ChatType,
        val rootMessageId: String?,
    ) : MicroAppAction
}
