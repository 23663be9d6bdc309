/*
 * init loads the target manager's current capacity, setAutoAssignCapacity saves a new one, and
 * Releasable lets the owner release the presenter.
 */
package com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting

import base.Releasable

interface ManagerAutoAssignCapacitySettingPresenter : Releasable {

    fun init(channelId: String, managerId: String, targetManagerId: String)

    fun setAutoAssignCapacity(channelId: String, targetManagerId: String, capacity: Int)
}
