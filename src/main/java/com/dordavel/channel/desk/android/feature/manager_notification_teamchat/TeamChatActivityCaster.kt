/*
 * Unchecked cast of an Activity to the team chat screen, where other types throw
 * ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_teamchat

import android.app.Activity

object TeamChatActivityCaster {
    fun cast(activity: Activity): ManagerNotificationTeamChatActivity {
        return activity as ManagerNotificationTeamChatActivity
    }
}
