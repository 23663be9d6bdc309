/*
 * Resolves a ManagerMeetNotificationSoundSettingActivity from a plain Activity. Unlike the other
 * resolvers, the caller supplies the SoundSettingActivityCaster instead of a shared INSTANCE. Its
 * asSoundSettingActivity result goes through Preconditions.checkNotNullFromProvides, whose value is returned.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerMeetNotificationSoundSettingComponent implements Factory<ManagerMeetNotificationSoundSettingActivity> {

    private final Provider<SoundSettingActivityCaster> activityCasterProvider;

    private final Provider<Activity> activityProvider;

    public ManagerMeetNotificationSoundSettingComponent(
            Provider<SoundSettingActivityCaster> activityCasterProvider,
            Provider<Activity> activityProvider
    ) {
        this.activityCasterProvider = activityCasterProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public ManagerMeetNotificationSoundSettingActivity get() {
        return resolveActivity(activityCasterProvider.get(), activityProvider.get());
    }

    public static ManagerMeetNotificationSoundSettingActivity resolveActivity(
            SoundSettingActivityCaster activityCaster,
            Activity activity
    ) {
        return Preconditions.checkNotNullFromProvides(
                activityCaster.asSoundSettingActivity(activity)
        );
    }
}
