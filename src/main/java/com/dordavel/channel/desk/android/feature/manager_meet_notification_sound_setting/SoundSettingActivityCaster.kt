/*
 * Casts a plain Activity to the sound setting screen; any other Activity type throws
 * ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting

import android.app.Activity

class SoundSettingActivityCaster {

    fun asSoundSettingActivity(activity: Activity): ManagerMeetNotificationSoundSettingActivity {
        return activity as ManagerMeetNotificationSoundSettingActivity
    }
}
