/*
 * Casts a generic Activity to the do-not-disturb screen, throwing ClassCastException for any other
 * activity.
 */
package com.dordavel.channel.desk.android.feature.do_not_disturb_setting

import android.app.Activity

object DoNotDisturbActivityCast {
    fun asDoNotDisturbSettingActivity(activity: Activity): DoNotDisturbSettingActivity {
        return activity as DoNotDisturbSettingActivity
    }
}
