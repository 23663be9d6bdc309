/*
 * Contract the thread setting screen calls to read and change a thread's watch type. Every call
 * needs the channel, chat type, chat and root message ids. As a Releasable it can release its
 * work.
 */
package com.dordavel.channel.desk.android.feature.thread_notification_setting

import base.Releasable
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType

interface ThreadNotificationSettingPresenter : Releasable {
    fun updateWatchType(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        watchType: WatchType
    )

    fun loadNotificationSetting(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String
    )
}
