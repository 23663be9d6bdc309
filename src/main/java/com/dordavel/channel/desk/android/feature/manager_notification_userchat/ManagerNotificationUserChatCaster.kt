/*
 * Casts a generic Activity to ManagerNotificationUserChatActivity; any other activity type throws
 * ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_userchat

import android.app.Activity

object ManagerNotificationUserChatCaster {
    fun cast(activity: Activity): ManagerNotificationUserChatActivity {
        return activity as ManagerNotificationUserChatActivity
    }
}
