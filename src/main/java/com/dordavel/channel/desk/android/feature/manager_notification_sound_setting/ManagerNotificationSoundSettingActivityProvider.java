/*
 * Supplies the sound setting activity for an Activity. It uses the SoundSettingActivityCaster
 * supplied by the caller, then Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerNotificationSoundSettingActivityProvider implements Factory<ManagerNotificationSoundSettingActivity> {
    public static ManagerNotificationSoundSettingActivity provide(SoundSettingActivityCaster caster, Activity activity) {
        return Preconditions.checkNotNullFromProvides(caster.cast(activity));
    }

}
