/*
 * Resolves a ManagerManagementActivity by casting a plain Activity through
 * ManagerManagementActivityResolver.INSTANCE and returning what Preconditions.checkNotNullFromProvides yields for it.
 */
package com.dordavel.channel.desk.android.feature.manager_management;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerManagementComponent implements Factory<ManagerManagementActivity> {

    private final Provider<Activity> activityProvider;

    public ManagerManagementComponent(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ManagerManagementActivity get() {
        return resolveActivity(activityProvider.get());
    }

    public static ManagerManagementActivity resolveActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(
                ManagerManagementActivityResolver.INSTANCE.asManagerManagementActivity(activity)
        );
    }
}
