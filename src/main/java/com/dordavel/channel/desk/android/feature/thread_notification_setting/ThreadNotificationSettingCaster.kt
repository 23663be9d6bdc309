/*
 * Casts any Activity to ThreadNotificationSettingActivity. Passing any other activity throws
 * ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.thread_notification_setting

import android.app.Activity

object ThreadNotificationSettingCaster {
    fun cast(activity: Activity) = activity as ThreadNotificationSettingActivity
}
