/*
 * Casts an Activity to ManagerStatusSettingActivity; any other activity type throws
 * ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.manager_status_setting

import android.app.Activity

object ManagerStatusSettingActivityResolver {
    fun asManagerStatusSettingActivity(activity: Activity): ManagerStatusSettingActivity {
        return activity as ManagerStatusSettingActivity
    }
}
