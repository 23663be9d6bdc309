/*
 * Converts an Activity to a ManagerStatusSettingActivity through
 * ManagerStatusSettingActivityResolver.INSTANCE, then returns the result of passing that value to
 * Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.manager_status_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerStatusSettingActivityProvider implements Factory<ManagerStatusSettingActivity> {

    private final Provider<Activity> activityProvider;

    public ManagerStatusSettingActivityProvider(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ManagerStatusSettingActivity get() {
        return provideActivity(activityProvider.get());
    }

    public static ManagerStatusSettingActivity provideActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ManagerStatusSettingActivityResolver.INSTANCE.asManagerStatusSettingActivity(activity));
    }
}
