/*
 * Resolves a ManagerMeetNotificationSoundSettingActivity from a plain Activity. Unlike the other
 * resolvers, the caller supplies the SoundSettingActivityCaster instead of a shared INSTANCE. Its
 * asSoundSettingActivity result goes through f_2.d, whose value is returned.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting;

import android.app.Activity;

import wq0.f_2;

public final class ManagerMeetNotificationSoundSettingComponent implements wq0.c_2<ManagerMeetNotificationSoundSettingActivity> {

    public static ManagerMeetNotificationSoundSettingActivity resolveActivity(
            SoundSettingActivityCaster activityCaster,
            Activity activity
    ) {
        return f_2.d(
                activityCaster.asSoundSettingActivity(activity)
        );
    }
}
