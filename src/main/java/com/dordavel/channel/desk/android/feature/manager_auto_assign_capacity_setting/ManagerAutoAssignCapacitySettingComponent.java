/*
 * Turns a plain Activity into a ManagerAutoAssignCapacitySettingActivity by casting it through
 * ManagerAutoAssignCapacitySettingActivityCaster.INSTANCE and returning whatever Preconditions.checkNotNullFromProvides gives
 * back for that value.
 */
package com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerAutoAssignCapacitySettingComponent implements Factory<ManagerAutoAssignCapacitySettingActivity> {

    private final Provider<Activity> activityProvider;

    public ManagerAutoAssignCapacitySettingComponent(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ManagerAutoAssignCapacitySettingActivity get() {
        return resolveActivity(activityProvider.get());
    }

    public static ManagerAutoAssignCapacitySettingActivity resolveActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(
                ManagerAutoAssignCapacitySettingActivityCaster.INSTANCE.cast(activity)
        );
    }
}
