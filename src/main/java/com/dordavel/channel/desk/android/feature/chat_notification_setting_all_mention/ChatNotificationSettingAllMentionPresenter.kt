/*
 * Contract for reading and changing a chat's all-mention importance level. rootMessageId is
 * nullable in both calls, and the interface also extends Releasable.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention

import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import io.channel.desk.android.domain.enumerate.ChatType
import base.Releasable

interface ChatNotificationSettingAllMentionPresenter: Releasable {

    fun updateImportanceLevel(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String?,
        importanceLevel: ImportanceLevel
    )

    fun loadImportanceLevel(channelId: String, chatType: ChatType, chatId: String, rootMessageId: String?)

}
