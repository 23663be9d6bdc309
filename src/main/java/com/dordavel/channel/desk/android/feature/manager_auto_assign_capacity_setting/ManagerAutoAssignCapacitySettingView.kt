/*
 * Holds the callbacks the presenter uses to fill the capacity field and the header name.
 */
package com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting

import base.BaseView2

interface ManagerAutoAssignCapacitySettingView : BaseView2 {

    fun showCapacity(capacity: Int)

    fun showTargetManagerName(targetManagerName: String)
}
