/*
 * Supplies the sound setting activity for an Activity. It uses the SoundSettingActivityCaster
 * supplied by the caller, then Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerNotificationSoundSettingActivityProvider implements Factory<ManagerNotificationSoundSettingActivity> {
    private final Provider<SoundSettingActivityCaster> casterProvider;
    private final Provider<Activity> activityProvider;

    public ManagerNotificationSoundSettingActivityProvider(Provider<SoundSettingActivityCaster> casterProvider, Provider<Activity> activityProvider) {
        this.casterProvider = casterProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public ManagerNotificationSoundSettingActivity get() {
        return provide(casterProvider.get(), activityProvider.get());
    }
    public static ManagerNotificationSoundSettingActivity provide(SoundSettingActivityCaster caster, Activity activity) {
        return Preconditions.checkNotNullFromProvides(caster.cast(activity));
    }

}
