/*
 * Supplies the sound-and-other activity for an Activity. It casts through the shared
 * ManagerNotificationSoundAndEtcCaster.INSTANCE, then wraps the result with wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_and_etc;

import android.app.Activity;

import wq0.c_2;

public final class ManagerNotificationSoundAndEtcActivityProvider implements c_2<ManagerNotificationSoundAndEtcActivity> {
    public static ManagerNotificationSoundAndEtcActivity provide(Activity activity) {
        return wq0.f_2.d(ManagerNotificationSoundAndEtcCaster.INSTANCE.cast(activity));
    }

}
