/*
 * Starts setting streams once and refetches the individual chat count on demand.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_teamchat

import base.Releasable

interface TeamChatPresenter: Releasable {
    fun initialize(channelId: String, managerId: String)
    fun loadIndividualChatCount(channelId: String)
}
