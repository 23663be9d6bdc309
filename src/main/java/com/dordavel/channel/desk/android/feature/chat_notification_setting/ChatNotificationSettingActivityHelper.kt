/*
 * Casts a plain Activity to ChatNotificationSettingActivity; any other activity type makes the
 * cast throw ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting

import android.app.Activity

object ChatNotificationSettingActivityHelper {

    fun toActivity(activity: Activity): ChatNotificationSettingActivity {
        return activity as ChatNotificationSettingActivity
    }
}
