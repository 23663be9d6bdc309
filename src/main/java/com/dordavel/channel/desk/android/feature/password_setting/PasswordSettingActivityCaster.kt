/*
 * Casts an Activity to PasswordSettingActivity; any other activity type throws ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.password_setting

import android.app.Activity

object PasswordSettingActivityCaster {
  fun asPasswordSettingActivity(activity: Activity): PasswordSettingActivity {
    return activity as PasswordSettingActivity
  }
}
