/*
 * Casts an Activity to UserChatNotificationActivity and throws ClassCastException for any other
 * activity.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.user_chat

import android.app.Activity

object UserChatActivityCaster {
    fun cast(activity: Activity) = activity as UserChatNotificationActivity
}
