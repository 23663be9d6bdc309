/*
 * Casts a plain Activity to the sound setting screen, and any other activity type throws
 * ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_setting

import android.app.Activity

class SoundSettingActivityCaster {
    fun cast(activity: Activity): ManagerNotificationSoundSettingActivity {
        return activity as ManagerNotificationSoundSettingActivity
    }
}
