/*
 * Contract for loading and changing a chat's watch type. Both calls are keyed by channel id, chat
 * type and chat id, and the interface also extends Releasable.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType
import base.Releasable

interface ChatNotificationSettingPresenter: Releasable {

    fun loadChatNotificationSetting(channelId: String, chatType: ChatType, chatId: String)

    fun updateWatchType(channelId: String, chatType: ChatType, chatId: String, watchType: WatchType)

}
