/*
 * Supplies the sound setting activity for an Activity. It uses the SoundSettingActivityCaster
 * supplied by the caller, then f_2.d.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_setting;

import android.app.Activity;

import wq0.f_2;

public final class ManagerNotificationSoundSettingActivityProvider implements wq0.c_2<ManagerNotificationSoundSettingActivity> {
    public static ManagerNotificationSoundSettingActivity provide(SoundSettingActivityCaster caster, Activity activity) {
        return f_2.d(caster.cast(activity));
    }

}
