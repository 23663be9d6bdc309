/*
 * Casts a plain Activity to GroupSettingActivity, throwing ClassCastException for any other
 * activity.
 */
package com.dordavel.channel.desk.android.feature.group_setting

import android.app.Activity

internal object GroupSettingActivityCaster {
    fun toGroupSettingActivity(activity: Activity): GroupSettingActivity {
        return activity as GroupSettingActivity
    }
}
