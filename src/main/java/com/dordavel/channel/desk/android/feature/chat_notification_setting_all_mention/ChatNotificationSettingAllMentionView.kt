/*
 * View for the all-mention screen; beyond BaseView2, it only needs a way to display a loaded
 * ImportanceLevel.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention

import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import base.BaseView2

interface ChatNotificationSettingAllMentionView: BaseView2 {

    fun showImportanceLevel(importanceLevel: ImportanceLevel)

}
