/*
 * Supplies the role setting activity for an Activity through
 * ManagerRoleSettingActivityCaster.INSTANCE, then Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.manager_role_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerRoleSettingActivityProvider implements Factory<ManagerRoleSettingActivity> {
    private final Provider<Activity> activityProvider;

    public ManagerRoleSettingActivityProvider(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ManagerRoleSettingActivity get() {
        return provide(activityProvider.get());
    }

    public static ManagerRoleSettingActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ManagerRoleSettingActivityCaster.INSTANCE.cast(activity));
    }

}
