/*
 * Resolves a ThreadNotificationSettingActivity from any Activity. The activity goes through
 * ThreadNotificationSettingCaster.INSTANCE.cast and then Preconditions.checkNotNullFromProvides, whose result is returned. The
 * class is declared as Factory of that activity type.
 */
package com.dordavel.channel.desk.android.feature.thread_notification_setting;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThreadNotificationSettingComponent
        implements Factory<ThreadNotificationSettingActivity> {
    private final Provider<Activity> activityProvider;

    public ThreadNotificationSettingComponent(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ThreadNotificationSettingActivity get() {
        return resolveActivity(activityProvider.get());
    }
    public static ThreadNotificationSettingActivity resolveActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ThreadNotificationSettingCaster.INSTANCE.cast(activity));
    }
}
