/*
 * Casts an Activity to GroupNotificationActivity and throws ClassCastException for any other
 * activity.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.group

import android.app.Activity

object GroupNotificationActivityCaster {
    fun cast(activity: Activity) = activity as GroupNotificationActivity
}
