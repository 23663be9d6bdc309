/*
 * Declares the presenter calls for the settings screen: initialize loads settings for a channel
 * and manager, and each switch change is saved by its own call.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_userchat

import base.Releasable

interface ManagerNotificationUserChatPresenter : Releasable {
    fun initialize(channelId: String, managerId: String)
    fun setUnassignedAlertEnabled(channelId: String, managerId: String, enabled: Boolean)
    fun setMissedChatAlertEnabled(channelId: String, managerId: String, enabled: Boolean)
}
