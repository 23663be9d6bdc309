/*
 * Casts an Activity to ManagerRoleSettingActivity, throwing ClassCastException for any other
 * activity.
 */
package com.dordavel.channel.desk.android.feature.manager_role_setting

import android.app.Activity

object ManagerRoleSettingActivityCaster {
    fun cast(activity: Activity): ManagerRoleSettingActivity =
        activity as ManagerRoleSettingActivity
}
