/*
 * Declares what the presenter pushes to the settings screen: the loaded watch state, a
 * confirmation after each switch update, and which devices have meet alerts on.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_userchat

import app.model.watch.ManagerUserChatWatchState
import base.BaseView2

interface ManagerNotificationUserChatView : BaseView2 {
    fun showInfo(info: ManagerUserChatWatchState)

    fun showUnassignedAlertUpdated()
    fun showMissedChatAlertUpdated()

    fun showMeetAlertSummary(
        pcMeetAlertEnable: Boolean,
        mobileMeetAlertEnable: Boolean,
        landlinePhoneMeetAlertEnable: Boolean
    )
}
