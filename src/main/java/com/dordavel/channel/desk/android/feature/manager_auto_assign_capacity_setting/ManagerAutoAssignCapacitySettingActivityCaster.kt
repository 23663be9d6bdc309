/*
 * Downcasts a generic Activity to the capacity-setting screen and throws ClassCastException for
 * any other activity type.
 */
package com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting

import android.app.Activity

object ManagerAutoAssignCapacitySettingActivityCaster {

    fun cast(activity: Activity): ManagerAutoAssignCapacitySettingActivity {
        return activity as ManagerAutoAssignCapacitySettingActivity
    }
}
