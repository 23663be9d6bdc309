/*
 * Supplies the sound-and-other activity for an Activity. It obtains it through the shared
 * ManagerNotificationSoundAndEtcCaster.INSTANCE, then wraps the result with Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_and_etc;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerNotificationSoundAndEtcActivityProvider implements Factory<ManagerNotificationSoundAndEtcActivity> {
    private final Provider<Activity> activityProvider;

    public ManagerNotificationSoundAndEtcActivityProvider(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ManagerNotificationSoundAndEtcActivity get() {
        return provide(activityProvider.get());
    }

    public static ManagerNotificationSoundAndEtcActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ManagerNotificationSoundAndEtcCaster.INSTANCE.getActivity(activity));
    }

}
