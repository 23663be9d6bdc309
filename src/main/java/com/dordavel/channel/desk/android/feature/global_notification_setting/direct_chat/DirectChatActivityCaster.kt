/*
 * Casts an Activity to DirectChatNotificationActivity and throws ClassCastException for any other
 * activity.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat

import android.app.Activity

object DirectChatActivityCaster {
    fun cast(activity: Activity) = activity as DirectChatNotificationActivity
}
