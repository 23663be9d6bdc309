/*
 * Casts an Activity to ChatNotificationSettingAllMentionActivity; passing any other activity type
 * throws ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention

import android.app.Activity

object ChatNotificationSettingAllMentionHelper {

    fun toActivity(activity: Activity): ChatNotificationSettingAllMentionActivity {
        return activity as ChatNotificationSettingAllMentionActivity
    }

}
