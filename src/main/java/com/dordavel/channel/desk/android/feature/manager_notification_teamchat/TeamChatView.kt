/*
 * Presenter callbacks that fill the team chat rows with watch types, the individual chat count,
 * and enabled meet alert devices.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_teamchat

import base.BaseView2
import app.notification.model.TeamChatNotificationInfo

interface TeamChatView: BaseView2 {
    fun setTeamChatNotificationInfo(info: TeamChatNotificationInfo)
    fun setIndividualChatCount(count: Int)
    fun showMeetAlertDescription(pcMeetAlertEnable: Boolean, mobileMeetAlertEnable: Boolean)
}
