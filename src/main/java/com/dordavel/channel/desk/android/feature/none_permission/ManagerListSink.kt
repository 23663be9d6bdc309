/*
 * Receives lists of owner managers with their online state from the presenter.
 */
package com.dordavel.channel.desk.android.feature.none_permission

import app.manager.list.ManagerOnlineItem

interface ManagerListSink {
    fun submitManagers(managerOnlineItems: List<ManagerOnlineItem>)
}
